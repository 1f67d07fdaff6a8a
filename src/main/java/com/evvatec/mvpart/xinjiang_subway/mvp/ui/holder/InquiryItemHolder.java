/*
 * Shows a bus station's name in a list row. InquiryItemHolder_ViewBinding must fill the text field
 * before setData is called.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.amap.api.services.busline.BusStationItem;

import me.jessyan.art.base.BaseHolder;

public class InquiryItemHolder extends BaseHolder<BusStationItem> {

    TextView item_inquiry_name_tv;

    public InquiryItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(BusStationItem data, int position) {
        item_inquiry_name_tv.setText(data.getBusStationName());
    }
}
