/*
 * Shows a lost-and-found summary row, with the item's big class as its title and getNum() as its
 * number. Both TextViews come from the view binding and must be set before setData runs.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LostBean;

import me.jessyan.art.base.BaseHolder;

public class LostFoundShowItemHolder extends BaseHolder<LostBean> {

    TextView item_lost_found_show_title_tv;
    TextView item_lost_found_show_number_tv;

    public LostFoundShowItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(LostBean data, int position) {
        item_lost_found_show_title_tv.setText(data.getBigClass());
        item_lost_found_show_number_tv.setText(data.getNum());
    }
}
