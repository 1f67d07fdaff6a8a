/*
 * Lists CustomerBean entries through DefaultAdapter, which inflates item_intelligent_service for
 * each row and calls getHolder to wrap it in an IntelligentServiceItemHolder. The constructor only
 * forwards the list to the base class, and viewType is ignored, so every entry uses one layout.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CustomerBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.IntelligentServiceItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  智能客服适配器
 */
public class IntelligentServiceAdapter extends DefaultAdapter<CustomerBean> {

    public IntelligentServiceAdapter(List<CustomerBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<CustomerBean> getHolder(View v, int viewType) {
        return new IntelligentServiceItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_intelligent_service;
    }
}
