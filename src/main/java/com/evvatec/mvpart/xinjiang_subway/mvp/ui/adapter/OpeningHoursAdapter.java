/*
 * Lists OpeningHoursBean entries through DefaultAdapter, inflating item_opening_hours for each
 * row.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.OpeningHoursBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.OpeningHoursItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  开通界面适配器
 */
public class OpeningHoursAdapter extends DefaultAdapter<OpeningHoursBean> {

    private Context mContext;

    public OpeningHoursAdapter(List<OpeningHoursBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<OpeningHoursBean> getHolder(View v, int viewType) {
        // As in FareInquiryAdapter, each holder gets the stored context plus the adapter's whole
        // mInfos list, so the holder for a row can reach every entry and not only its own.
        return new OpeningHoursItemHolder(v, mContext, mInfos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_opening_hours;
    }
}
