/*
 * Lists AMap BusStationItem stations through DefaultAdapter, which inflates item_inquiry per row
 * and wraps it in an InquiryItemHolder via getHolder. The adapter keeps no context or state of its
 * own, and viewType is ignored, so all rows look alike.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.amap.api.services.busline.BusStationItem;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.InquiryItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  查询首页适配器
 */
public class InquiryAdapter extends DefaultAdapter<BusStationItem> {

    public InquiryAdapter(List<BusStationItem> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<BusStationItem> getHolder(View v, int viewType) {
        return new InquiryItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_inquiry;
    }
}
