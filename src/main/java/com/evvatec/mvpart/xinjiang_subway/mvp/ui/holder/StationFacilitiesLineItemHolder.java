/*
 * Shows one line entry in the station facilities list as a CheckBox labelled with the line name
 * and checked when the bean's select flag is set; the popup line holder uses the same LinesBean
 * type.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.CheckBox;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LinesBean;

import me.jessyan.art.base.BaseHolder;

public class StationFacilitiesLineItemHolder extends BaseHolder<LinesBean> {
    CheckBox item_station_facilities_line_check;


    public StationFacilitiesLineItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(LinesBean data, int position) {
        item_station_facilities_line_check.setText(data.getLines());
        item_station_facilities_line_check.setChecked(data.isSelect());
    }
}
