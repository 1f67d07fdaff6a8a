/*
 * Finds the station facilities line CheckBox by id under the item root, stores it in the holder,
 * and clears it on unbind.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class StationFacilitiesLineItemHolder_ViewBinding implements Unbinder {
  private StationFacilitiesLineItemHolder target;

  public StationFacilitiesLineItemHolder_ViewBinding(StationFacilitiesLineItemHolder target,
      View source) {
    this.target = target;

    // Throws when the id is absent or the view is not a CheckBox.
    target.item_station_facilities_line_check = Utils.findRequiredViewAsType(source, R.id.item_station_facilities_line_check, "field 'item_station_facilities_line_check'", CheckBox.class);
  }

  @Override
  public void unbind() {
    StationFacilitiesLineItemHolder target = this.target;
    // Only one unbind is allowed per binding object; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_station_facilities_line_check = null;
  }
}
