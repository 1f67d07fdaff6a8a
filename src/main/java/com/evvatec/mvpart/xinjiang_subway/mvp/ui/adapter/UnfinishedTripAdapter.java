/*
 * Lists unfinished trips (RodeBean) in item_unfinished_trip rows, with UnfinishedTripItemHolder
 * binding each trip.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RodeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.UnfinishedTripItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 未完成行程 适配器</p>
 */
public class UnfinishedTripAdapter extends DefaultAdapter<RodeBean> {
    public UnfinishedTripAdapter(List<RodeBean> infos) {
        super(infos);
    }

    /**
     * Both overrides ignore viewType, so every trip row shares one holder type and one layout.
     */
    @Override
    public BaseHolder<RodeBean> getHolder(View v, int viewType) {
        return new UnfinishedTripItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_unfinished_trip;
    }
}
