/*
 * Lists AMap BusStep route steps through DefaultAdapter, inflating item_fare_inquiry_step for each
 * row.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.route.BusStep;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.FareInquiryItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  票价查询适配器
 */
public class FareInquiryAdapter extends DefaultAdapter<BusStep> {

    private Context mContext;

    public FareInquiryAdapter(List<BusStep> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<BusStep> getHolder(View v, int viewType) {
        // Each holder receives the stored context and the adapter's whole mInfos step list, which
        // gives it access to every step and not only the one in its own row.
        return new FareInquiryItemHolder(v, mContext, mInfos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_fare_inquiry_step;
    }
}
