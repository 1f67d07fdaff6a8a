/*
 * Shows the title of one PoiItem from the map search service as a single line of text in a history
 * list.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;

import me.jessyan.art.base.BaseHolder;

public class SearchHistoryItemHolder extends BaseHolder<PoiItem> {
    TextView item_search_history_tv;


    public SearchHistoryItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(PoiItem data, int position) {
        item_search_history_tv.setText(data.getTitle());
    }
}
