/*
 * Binds plain strings, one per row, through DefaultAdapter: each inflated item_facilities_elevator
 * view becomes a FacilitiesElevatorItemHolder. It has the same shape as FacilitiesWCAdapter and
 * differs only in layout and holder, with no stored context.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.FacilitiesElevatorItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  电梯适配器
 */
public class FacilitiesElevatorAdapter extends DefaultAdapter<String> {

    public FacilitiesElevatorAdapter(List<String> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new FacilitiesElevatorItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_facilities_elevator;
    }
}
