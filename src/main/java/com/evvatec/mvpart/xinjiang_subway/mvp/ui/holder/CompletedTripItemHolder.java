/*
 * Fills one finished-trip row with its time, its entry and exit stations after fixed labels, and a
 * price line.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RodeBean;

import me.jessyan.art.base.BaseHolder;

public class CompletedTripItemHolder extends BaseHolder<RodeBean> {

    TextView item_completed_trip_time_tv;
    TextView item_completed_trip_start_tv;
    TextView item_completed_trip_end_tv;
    TextView item_completed_trip_price_tv;

    public CompletedTripItemHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(RodeBean data, int position) {
        item_completed_trip_time_tv.setText(data.getCreateTime());
        item_completed_trip_start_tv.setText("进站：" + data.getStartStand());
        item_completed_trip_end_tv.setText("出站：" + data.getEndStand());
        // payType 为 3 时按次扣费，否则显示消费金额
        if (data.getPayType() != null && data.getPayType().equals("3")) {
            item_completed_trip_price_tv.setText("扣费1次");
        } else {
            item_completed_trip_price_tv.setText("消费" + data.getPayMoney() + "元");
        }

    }

}
