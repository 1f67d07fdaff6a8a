/*
 * Shows the title of a CustomerBean in a service list row. The view binding assigns
 * item_intelligent_service_title_tv, so setData must run only after that binding is created.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CustomerBean;

import me.jessyan.art.base.BaseHolder;

public class IntelligentServiceItemHolder extends BaseHolder<CustomerBean> {

    TextView item_intelligent_service_title_tv;

    public IntelligentServiceItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CustomerBean data, int position) {
        item_intelligent_service_title_tv.setText(data.getTitle());
    }
}
