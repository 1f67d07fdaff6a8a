/*
 * Lists AdBean entries through DefaultAdapter and wraps each inflated view in a
 * FeaturedAdItemHolder that receives the stored context.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.FeaturedAdItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  推荐和活动适配器
 */
public class FeaturedAdAdapter extends DefaultAdapter<AdBean> {

    private Context mContext;
    public FeaturedAdAdapter(List<AdBean> infos,Context context) {
        super(infos);
        mContext = context; }

    @Override
    public BaseHolder<AdBean> getHolder(View v, int viewType) {
        return new FeaturedAdItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // This is the same item_explore_list layout that ExploreListAdapter uses, so
        // FeaturedAdItemHolder depends on the view ids that layout defines, and a change to the
        // layout affects both adapters.
        return R.layout.item_explore_list;
    }
}
