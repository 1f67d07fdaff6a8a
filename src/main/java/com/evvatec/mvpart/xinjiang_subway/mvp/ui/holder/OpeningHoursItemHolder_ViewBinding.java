/*
 * Binds the two connecting-line views, the station name, the check icon and the current-position
 * marker of an opening-hours row to the holder, and nulls all five on unbind. setData depends on
 * every field being set, so the constructor must run first.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class OpeningHoursItemHolder_ViewBinding implements Unbinder {
  private OpeningHoursItemHolder target;

  public OpeningHoursItemHolder_ViewBinding(OpeningHoursItemHolder target, View source) {
    this.target = target;

    // The line views are found as plain Views because only their visibility is changed; the other
    // three are checked against their types.
    target.item_opening_hours_line_left_view = Utils.findRequiredView(source, R.id.item_opening_hours_line_left_view, "field 'item_opening_hours_line_left_view'");
    target.item_opening_hours_line_right_view = Utils.findRequiredView(source, R.id.item_opening_hours_line_right_view, "field 'item_opening_hours_line_right_view'");
    target.item_opening_hours_name_tv = Utils.findRequiredViewAsType(source, R.id.item_opening_hours_name_tv, "field 'item_opening_hours_name_tv'", TextView.class);
    target.item_opening_hours_check_iv = Utils.findRequiredViewAsType(source, R.id.item_opening_hours_check_iv, "field 'item_opening_hours_check_iv'", ImageView.class);
    target.item_opening_hours_current_position_iv = Utils.findRequiredViewAsType(source, R.id.item_opening_hours_current_position_iv, "field 'item_opening_hours_current_position_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    OpeningHoursItemHolder target = this.target;
    // Unbind is allowed once; a repeat call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_opening_hours_line_left_view = null;
    target.item_opening_hours_line_right_view = null;
    target.item_opening_hours_name_tv = null;
    target.item_opening_hours_check_iv = null;
    target.item_opening_hours_current_position_iv = null;
  }
}
