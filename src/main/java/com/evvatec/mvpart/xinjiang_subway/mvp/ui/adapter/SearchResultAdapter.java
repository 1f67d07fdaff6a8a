/*
 * Shows lost-and-found search results (LostFoundBean) as item_search_result rows, and
 * SearchResultItemHolder binds each row.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LostFoundBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.SearchResultItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 搜索界面 搜索结果 适配器</p>
 */
public class SearchResultAdapter extends DefaultAdapter<LostFoundBean> {
    public SearchResultAdapter(List<LostFoundBean> infos) {
        super(infos);
    }

    /**
     * Both overrides ignore viewType, so the list has a single kind of row. Adding a second kind
     * would need both methods to branch on it.
     */
    @Override
    public BaseHolder<LostFoundBean> getHolder(View v, int viewType) {
        return new SearchResultItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_result;
    }
}
