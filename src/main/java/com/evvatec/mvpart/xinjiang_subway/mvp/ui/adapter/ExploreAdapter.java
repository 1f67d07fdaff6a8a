/*
 * Shows ExploreBean items through DefaultAdapter, which inflates item_explore per row and asks
 * getHolder for an ExploreItemHolder built with the stored context. ExploreListAdapter shows the
 * same bean type, but this adapter's rows use the item_explore layout and ExploreItemHolder
 * instead.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.ExploreBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.ExploreItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  推荐界面适配器
 */
public class ExploreAdapter extends DefaultAdapter<ExploreBean> {

    private Context mContext;

    public ExploreAdapter(List<ExploreBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<ExploreBean> getHolder(View v, int viewType) {
        return new ExploreItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_explore;
    }
}
