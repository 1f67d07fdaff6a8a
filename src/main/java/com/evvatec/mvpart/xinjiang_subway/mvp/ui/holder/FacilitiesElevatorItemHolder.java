/*
 * Holds the item view for a list of String rows. setData ignores both the row and its position, so
 * the layout is shown as inflated.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;

import me.jessyan.art.base.BaseHolder;

public class FacilitiesElevatorItemHolder extends BaseHolder<String>{

    public FacilitiesElevatorItemHolder(View itemView) {
        super(itemView);
    }



    @Override
    public void setData(String data, int position) {

    }
}
