/*
 * Looks up the title and number TextViews of a lost-and-found row and stores them on the holder.
 * On unbind it nulls both, so the holder keeps no reference to the layout.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class LostFoundShowItemHolder_ViewBinding implements Unbinder {
  private LostFoundShowItemHolder target;

  public LostFoundShowItemHolder_ViewBinding(LostFoundShowItemHolder target, View source) {
    this.target = target;

    target.item_lost_found_show_title_tv = Utils.findRequiredViewAsType(source, R.id.item_lost_found_show_title_tv, "field 'item_lost_found_show_title_tv'", TextView.class);
    target.item_lost_found_show_number_tv = Utils.findRequiredViewAsType(source, R.id.item_lost_found_show_number_tv, "field 'item_lost_found_show_number_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    LostFoundShowItemHolder target = this.target;
    // A second unbind throws, because the first one set target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_lost_found_show_title_tv = null;
    target.item_lost_found_show_number_tv = null;
  }
}
