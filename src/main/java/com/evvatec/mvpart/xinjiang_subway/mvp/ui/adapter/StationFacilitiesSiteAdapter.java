/*
 * Lists sites held as plain strings in item_station_facilities_site rows, and
 * StationFacilitiesSiteItemHolder binds each string.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.StationFacilitiesSiteItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 站点设施 站点适配器</p>
 */
public class StationFacilitiesSiteAdapter extends DefaultAdapter<String> {
    public StationFacilitiesSiteAdapter(List<String> infos) {
        super(infos);
    }

    /**
     * viewType is not used here or in getLayoutId, so every row gets the same holder and layout.
     */
    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new StationFacilitiesSiteItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_station_facilities_site;
    }
}
