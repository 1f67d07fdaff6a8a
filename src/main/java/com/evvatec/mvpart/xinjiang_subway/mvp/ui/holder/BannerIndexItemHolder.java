/*
 * Shows one indicator as a checkbox that is checked when its Boolean item is true; a null item
 * fails when unboxed.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.CheckBox;

import me.jessyan.art.base.BaseHolder;

public class BannerIndexItemHolder extends BaseHolder<Boolean> {

    CheckBox item_banner_index_check;

    public BannerIndexItemHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(Boolean data, int position) {
        item_banner_index_check.setChecked(data);
    }

}
