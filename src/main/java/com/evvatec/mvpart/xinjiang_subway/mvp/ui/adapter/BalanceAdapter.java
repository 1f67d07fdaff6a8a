/*
 * Feeds WalletRecordBean rows to a list through the MVPArt DefaultAdapter, which inflates the
 * layout from getLayoutId and passes each view to getHolder. Every row uses one layout and one
 * holder type, since viewType is ignored.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.WalletRecordBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.BalanceItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  余额适配器
 */
public class BalanceAdapter extends DefaultAdapter<WalletRecordBean> {

    /**
     * Kept from the constructor and handed to each BalanceItemHolder this adapter creates.
     */
    private Context mContext;

    public BalanceAdapter(List<WalletRecordBean> infos, Context context) {
        super(infos);
        mContext = context; }

    @Override
    public BaseHolder<WalletRecordBean> getHolder(View v, int viewType) {
        return new BalanceItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_balance;
    }
}
