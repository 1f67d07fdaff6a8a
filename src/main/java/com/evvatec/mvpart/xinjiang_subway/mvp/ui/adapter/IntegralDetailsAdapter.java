/*
 * Lists IntegralRecordBean entries through DefaultAdapter: the base inflates item_integral_details
 * for each row and getHolder wraps it in an IntegralDetailsItemHolder. The context from the
 * constructor is stored and passed to every holder, and viewType is ignored, so there is one row
 * type.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IntegralRecordBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.IntegralDetailsItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  积分明细适配器
 */
public class IntegralDetailsAdapter extends DefaultAdapter<IntegralRecordBean> {

    /**
     * Handed unchanged to each holder the adapter creates.
     */
    private Context mContext;

    public IntegralDetailsAdapter(List<IntegralRecordBean> infos, Context context) {
        super(infos);
        mContext = context; }

    @Override
    public BaseHolder<IntegralRecordBean> getHolder(View v, int viewType) {
        return new IntegralDetailsItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_integral_details;
    }
}
