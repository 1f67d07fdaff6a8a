/*
 * Shows ExploreBean items in the item_explore_list layout and wraps each inflated view in an
 * ExploreListItemHolder built with the stored context. It takes the same bean type as
 * ExploreAdapter but uses a different layout and holder. FeaturedAdAdapter reuses this same layout
 * for AdBean rows.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.ExploreBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.ExploreListItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  地图界面适配器
 */
public class ExploreListAdapter extends DefaultAdapter<ExploreBean> {

    private Context mContext;

    public ExploreListAdapter(List<ExploreBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<ExploreBean> getHolder(View v, int viewType) {
        return new ExploreListItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_explore_list;
    }
}
