/*
 * Shows one suggestion category as a CheckBox labelled with its name and checked from its select
 * flag. data must be non-null, and nothing here writes a tap back to the bean.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.CheckBox;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SuggestionCategoryBean;

import me.jessyan.art.base.BaseHolder;

public class SuggestionCategoryItemHolder extends BaseHolder<SuggestionCategoryBean> {
    CheckBox item_suggestion_category_check;

    public SuggestionCategoryItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(SuggestionCategoryBean data, int position) {
        item_suggestion_category_check.setText(data.getName());
        item_suggestion_category_check.setChecked(data.isSelect());
    }
}
