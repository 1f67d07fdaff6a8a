/*
 * Lists LostBean entries through DefaultAdapter, inflating item_lost_found_show for each row and
 * wrapping it in a LostFoundShowItemHolder. The list goes straight to the base class, and viewType
 * is ignored, so there is a single row type.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LostBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.LostFoundShowItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  失物招领适配器
 */
public class LostFoundShowAdapter extends DefaultAdapter<LostBean> {

    public LostFoundShowAdapter(List<LostBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<LostBean> getHolder(View v, int viewType) {
        return new LostFoundShowItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_lost_found_show;
    }
}
