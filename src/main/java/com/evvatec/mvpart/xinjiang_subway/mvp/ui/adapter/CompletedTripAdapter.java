/*
 * Lists RodeBean entries through DefaultAdapter, which inflates item_completed_trip for every row
 * and wraps it via getHolder in a CompletedTripItemHolder. No context or extra state is kept, and
 * viewType is ignored, so there is a single row type.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RodeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.CompletedTripItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  已完成行程适配器
 */
public class CompletedTripAdapter extends DefaultAdapter<RodeBean> {

    public CompletedTripAdapter(List<RodeBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<RodeBean> getHolder(View v, int viewType) {
        return new CompletedTripItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_completed_trip;
    }
}
