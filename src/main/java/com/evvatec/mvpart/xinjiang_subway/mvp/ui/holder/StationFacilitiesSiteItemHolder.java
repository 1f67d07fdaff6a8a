/*
 * Shows one station name String as plain text in the station facilities site list, replacing the
 * text on every bind.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import me.jessyan.art.base.BaseHolder;

public class StationFacilitiesSiteItemHolder extends BaseHolder<String> {

    TextView item_station_facilities_site_name_tv;

    public StationFacilitiesSiteItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(String data, int position) {
        item_station_facilities_site_name_tv.setText(data);
    }
}
