/*
 * Lists subway lines (LinesBean) for the station facilities screen, one
 * item_station_facilities_line row per line. StationFacilitiesLineItemHolder binds each row.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LinesBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.StationFacilitiesLineItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 站点设施 线路 适配器</p>
 */
public class StationFacilitiesLineAdapter extends DefaultAdapter<LinesBean> {
    public StationFacilitiesLineAdapter(List<LinesBean> infos) {
        super(infos);
    }

    /**
     * Both overrides ignore viewType, so all rows share one layout and one holder type.
     */
    @Override
    public BaseHolder<LinesBean> getHolder(View v, int viewType) {
        return new StationFacilitiesLineItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_station_facilities_line;
    }
}
