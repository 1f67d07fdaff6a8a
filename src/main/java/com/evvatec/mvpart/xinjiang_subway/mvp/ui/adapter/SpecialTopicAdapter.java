/*
 * Lists special topic entries (SpecialBean) in item_special_topic rows. It passes the Context
 * stored at construction to every SpecialTopicItemHolder it creates.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SpecialBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.SpecialTopicItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 专题 列表适配器</p>
 */
public class SpecialTopicAdapter extends DefaultAdapter<SpecialBean> {
    /**
     * Kept for the adapter's whole lifetime and handed to every holder it creates.
     */
    private Context mContext;

    public SpecialTopicAdapter(List<SpecialBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    /**
     * Whatever Context the constructor received, including null, reaches each holder unchanged.
     */
    @Override
    public BaseHolder<SpecialBean> getHolder(View v, int viewType) {
        return new SpecialTopicItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_special_topic;
    }
}
