/*
 * Sets and clears the single site name TextView of the station facilities site holder; that field
 * is null until this constructor runs.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class StationFacilitiesSiteItemHolder_ViewBinding implements Unbinder {
  private StationFacilitiesSiteItemHolder target;

  public StationFacilitiesSiteItemHolder_ViewBinding(StationFacilitiesSiteItemHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no such id or the view is not a TextView.
    target.item_station_facilities_site_name_tv = Utils.findRequiredViewAsType(source, R.id.item_station_facilities_site_name_tv, "field 'item_station_facilities_site_name_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    StationFacilitiesSiteItemHolder target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_station_facilities_site_name_tv = null;
  }
}
