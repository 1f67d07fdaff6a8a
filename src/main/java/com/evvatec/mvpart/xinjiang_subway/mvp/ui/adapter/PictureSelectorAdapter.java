/*
 * Shows a list of strings through DefaultAdapter, inflating item_picture_selector per row and
 * wrapping it in a PictureSelectorItemHolder built with the stored context. The constructor
 * forwards the list to the base class, and viewType is ignored, so every row uses one layout.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.PictureSelectorItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  图片选择适配器
 */
public class PictureSelectorAdapter extends DefaultAdapter<String> {

    private Context mContext;

    public PictureSelectorAdapter(List<String> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new PictureSelectorItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_picture_selector;
    }
}
