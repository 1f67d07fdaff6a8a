/*
 * Lists ticket purchase records (UserTicketBean) in item_ticket_purchase_record rows. The Context
 * given at construction is passed into every TicketPurchaseRecordItemHolder it creates.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserTicketBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.TicketPurchaseRecordItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 购票记录 适配器</p>
 */
public class TicketPurchaseRecordAdapter extends DefaultAdapter<UserTicketBean> {
    /**
     * Held for the adapter's lifetime and shared by every holder this adapter builds.
     */
    private Context mContext;

    public TicketPurchaseRecordAdapter(List<UserTicketBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    /**
     * viewType is not consulted, so each row gets the same holder, built with the stored Context.
     * A null Context reaches each holder unchanged.
     */
    @Override
    public BaseHolder<UserTicketBean> getHolder(View v, int viewType) {
        return new TicketPurchaseRecordItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_ticket_purchase_record;
    }
}
