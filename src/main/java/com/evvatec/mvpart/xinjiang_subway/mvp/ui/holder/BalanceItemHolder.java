/*
 * Fills one wallet record row with its amount and creation time, a label chosen by the record's
 * type code, and a text color chosen by its use type. The context kept at construction is used
 * only to resolve color resources.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.WalletRecordBean;

import me.jessyan.art.base.BaseHolder;

public class BalanceItemHolder extends BaseHolder<WalletRecordBean> {

    private Context mContext;

    TextView item_balance_biao_tv;
    TextView item_balance_money_tv;
    TextView item_balance_time_tv;
    TextView item_balance_type_tv;

    public BalanceItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(WalletRecordBean data, int position) {
        item_balance_money_tv.setText(data.getAmount());
        item_balance_time_tv.setText(data.getCreateTime());
        // Types "1" to "4" map to labels. Any other type clears the label text.
        switch (data.getType()) {
            case "1":
                item_balance_type_tv.setText("充值");
                break;
            case "2":
                item_balance_type_tv.setText("购票");
                break;
            case "3":
                item_balance_type_tv.setText("积分兑换");
                break;
            case "4":
                item_balance_type_tv.setText("余额退款");
                break;
            default:
                item_balance_type_tv.setText("");
                break;
        }
        // useType "0" paints both the symbol and amount views with color_fc0000, and every other
        // value uses color_222222; both branches set both views, so a reused row never keeps the
        // last record's color. useType must be non-null, since equals is called on it.
        if (data.getUseType().equals("0")) {
            item_balance_biao_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_fc0000));
            item_balance_money_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_fc0000));
        } else {
            item_balance_biao_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_222222));
            item_balance_money_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_222222));
        }
    }

}
