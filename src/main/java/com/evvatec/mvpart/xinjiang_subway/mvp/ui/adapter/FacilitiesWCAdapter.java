/*
 * Binds plain strings through DefaultAdapter, inflating item_facilities_wc for each row and
 * wrapping it in a FacilitiesWCItemHolder. No context is stored and viewType is ignored, so every
 * row uses the same layout and holder.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.FacilitiesWCItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  洗手间适配器
 */
public class FacilitiesWCAdapter extends DefaultAdapter<String> {

    public FacilitiesWCAdapter(List<String> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new FacilitiesWCItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_facilities_wc;
    }
}
