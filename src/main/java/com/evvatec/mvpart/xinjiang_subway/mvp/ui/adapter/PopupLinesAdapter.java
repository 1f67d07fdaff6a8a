/*
 * Lists LinesBean entries through DefaultAdapter, which inflates item_popup_lines for every row
 * and wraps it in a PopupLinesItemHolder via getHolder. No context or other state is kept, and
 * viewType is ignored, so there is only one row type.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LinesBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.PopupLinesItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  线路适配器
 */
public class PopupLinesAdapter extends DefaultAdapter<LinesBean> {

    public PopupLinesAdapter(List<LinesBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<LinesBean> getHolder(View v, int viewType) {
        return new PopupLinesItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_popup_lines;
    }
}
