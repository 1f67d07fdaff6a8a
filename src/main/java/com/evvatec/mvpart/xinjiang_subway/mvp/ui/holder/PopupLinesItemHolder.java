/*
 * Shows one line entry as a CheckBox whose text is the line name and whose checked state mirrors
 * the bean's select flag; data must be non-null.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.CheckBox;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LinesBean;

import me.jessyan.art.base.BaseHolder;

public class PopupLinesItemHolder extends BaseHolder<LinesBean> {
    CheckBox item_popup_lines_check;


    public PopupLinesItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(LinesBean data, int position) {
        item_popup_lines_check.setText(data.getLines());
        item_popup_lines_check.setChecked(data.isSelect());
    }
}
