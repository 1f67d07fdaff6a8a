/*
 * Lists feedback categories (SuggestionCategoryBean) as item_suggestion_category rows, and
 * SuggestionCategoryItemHolder binds each one.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SuggestionCategoryBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.SuggestionCategoryItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 意见反馈分类适配器</p>
 */
public class SuggestionCategoryAdapter extends DefaultAdapter<SuggestionCategoryBean> {
    public SuggestionCategoryAdapter(List<SuggestionCategoryBean> infos) {
        super(infos);
    }

    /**
     * viewType is ignored here and in getLayoutId, so every category row uses the same holder and
     * the same layout.
     */
    @Override
    public BaseHolder<SuggestionCategoryBean> getHolder(View v, int viewType) {
        return new SuggestionCategoryItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_suggestion_category;
    }
}
