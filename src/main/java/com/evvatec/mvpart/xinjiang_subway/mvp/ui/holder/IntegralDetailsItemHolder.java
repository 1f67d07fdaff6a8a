/*
 * Fills a points-record row with its title, its creation time and a signed point amount whose
 * color depends on the record type. The Context from the constructor is used only to resolve color
 * resources.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IntegralRecordBean;

import me.jessyan.art.base.BaseHolder;

public class IntegralDetailsItemHolder extends BaseHolder<IntegralRecordBean> {

    TextView item_integral_details_title_tv;
    TextView item_integral_details_time_tv;
    TextView item_integral_details_num_tv;
    private Context mContext;

    public IntegralDetailsItemHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
    }

    @Override
    public void setData(IntegralRecordBean data, int position) {
        item_integral_details_title_tv.setText(data.getTitle());
        item_integral_details_time_tv.setText(data.getCreateTime());
        // Type "0" is shown as a gain: integral 10 becomes "+10" in color_fc0000. Any other type
        // becomes "-10" in color_222222, and a null type throws here.
        if (data.getType().equals("0")) {
            item_integral_details_num_tv.setText("+" + data.getIntegral());
            item_integral_details_num_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_fc0000));
        } else {
            item_integral_details_num_tv.setText("-" + data.getIntegral());
            item_integral_details_num_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_222222));
        }
    }
}
