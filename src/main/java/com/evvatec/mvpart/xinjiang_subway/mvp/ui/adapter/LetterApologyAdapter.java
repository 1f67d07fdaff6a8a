/*
 * Lists LetterApologyBean entries through DefaultAdapter: each row is inflated from
 * item_letter_apology and wrapped by getHolder in a LetterApologyItemHolder. No context is kept
 * and viewType is ignored, so all rows share one layout and holder type.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LetterApologyBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.LetterApologyItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  致歉书适配器
 */
public class LetterApologyAdapter extends DefaultAdapter<LetterApologyBean> {

    public LetterApologyAdapter(List<LetterApologyBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<LetterApologyBean> getHolder(View v, int viewType) {
        return new LetterApologyItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_letter_apology;
    }
}
