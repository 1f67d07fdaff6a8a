/*
 * Lists sign-in records (SignList) in item_sign_record rows, with each row bound by
 * SignRecordItemHolder. The adapter itself only chooses the layout and the holder.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignList;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.SignRecordItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 签到记录适配器</p>
 */
public class SignRecordAdapter extends DefaultAdapter<SignList> {
    public SignRecordAdapter(List<SignList> infos) {
        super(infos);
    }

    /**
     * Each inflated row view is wrapped in a new holder, and viewType is not consulted.
     */
    @Override
    public BaseHolder<SignList> getHolder(View v, int viewType) {
        return new SignRecordItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_sign_record;
    }
}
