/*
 * Shows search history places (PoiItem) in item_search_history rows, and SearchHistoryItemHolder
 * binds each one.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.SearchHistoryItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 搜索界面 历史记录 适配器</p>
 */
public class SearchHistoryAdapter extends DefaultAdapter<PoiItem> {
    public SearchHistoryAdapter(List<PoiItem> infos) {
        super(infos);
    }

    /**
     * viewType is ignored here and in getLayoutId, so every row gets the same holder type and
     * layout whatever the base adapter passes.
     */
    @Override
    public BaseHolder<PoiItem> getHolder(View v, int viewType) {
        return new SearchHistoryItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_history;
    }
}
