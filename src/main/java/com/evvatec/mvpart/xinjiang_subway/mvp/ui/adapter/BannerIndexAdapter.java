/*
 * Binds a list of Boolean values, one per row, through DefaultAdapter: each inflated
 * item_banner_index view is wrapped in a BannerIndexItemHolder. The adapter adds no state of its
 * own and ignores viewType, so all rows share one layout.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.BannerIndexItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  BannerIndex适配器
 */
public class BannerIndexAdapter extends DefaultAdapter<Boolean> {

    public BannerIndexAdapter(List<Boolean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Boolean> getHolder(View v, int viewType) {
        return new BannerIndexItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner_index;
    }
}
