/*
 * Fills one unfinished-trip row from a RodeBean: the creation time, the entry and exit stations
 * with fixed prefixes, and the amount spent. The amount uses payMoney when it is present and falls
 * back to amount otherwise.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RodeBean;

import me.jessyan.art.base.BaseHolder;

public class UnfinishedTripItemHolder extends BaseHolder<RodeBean> {
    @BindView(R.id.item_unfinished_trip_time_tv)
    TextView item_unfinished_trip_time_tv;
    @BindView(R.id.item_unfinished_trip_start_tv)
    TextView item_unfinished_trip_start_tv;
    @BindView(R.id.item_unfinished_trip_end_tv)
    TextView item_unfinished_trip_end_tv;
    @BindView(R.id.item_unfinished_trip_money)
    TextView item_unfinished_trip_money;

    public UnfinishedTripItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RodeBean data, int position) {
        item_unfinished_trip_time_tv.setText(data.getCreateTime());
        // String concatenation prints "null" after the prefix when a station value is null.
        item_unfinished_trip_start_tv.setText("进站："+data.getStartStand());
        item_unfinished_trip_end_tv.setText("出站："+data.getEndStand());
        // TextUtils.isEmpty treats null and "" alike, so both fall back to amount. For example,
        // payMoney "" with amount 3 gives "消费3元", and payMoney "2" gives "消费2元" whatever the
        // amount is.
        if (TextUtils.isEmpty(data.getPayMoney())) {
            item_unfinished_trip_money.setText("消费"+data.getAmount()+"元");
        } else {
            item_unfinished_trip_money.setText("消费"+data.getPayMoney()+"元");
        }

    }
}
