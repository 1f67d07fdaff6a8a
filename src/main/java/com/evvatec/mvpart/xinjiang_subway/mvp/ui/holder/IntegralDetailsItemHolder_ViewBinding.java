/*
 * Binds the title, time and amount TextViews of a points-record row to the holder's fields and
 * clears all three on unbind. Each lookup throws if the layout lacks that id or the view is not a
 * TextView, so the layout and this class must change together.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class IntegralDetailsItemHolder_ViewBinding implements Unbinder {
  private IntegralDetailsItemHolder target;

  public IntegralDetailsItemHolder_ViewBinding(IntegralDetailsItemHolder target, View source) {
    this.target = target;

    target.item_integral_details_title_tv = Utils.findRequiredViewAsType(source, R.id.item_integral_details_title_tv, "field 'item_integral_details_title_tv'", TextView.class);
    target.item_integral_details_time_tv = Utils.findRequiredViewAsType(source, R.id.item_integral_details_time_tv, "field 'item_integral_details_time_tv'", TextView.class);
    target.item_integral_details_num_tv = Utils.findRequiredViewAsType(source, R.id.item_integral_details_num_tv, "field 'item_integral_details_num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralDetailsItemHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because the target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_integral_details_title_tv = null;
    target.item_integral_details_time_tv = null;
    target.item_integral_details_num_tv = null;
  }
}
