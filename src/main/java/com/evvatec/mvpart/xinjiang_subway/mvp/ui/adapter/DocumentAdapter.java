/*
 * Lists SpecialDocumentBean entries through DefaultAdapter: the base inflates item_document for
 * each row and getHolder wraps the view in a DocumentItemHolder. The list passed to the
 * constructor goes straight to the base class, and viewType is ignored, giving one row type.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SpecialDocumentBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.DocumentItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  制式单据适配器
 */
public class DocumentAdapter extends DefaultAdapter<SpecialDocumentBean> {

    public DocumentAdapter(List<SpecialDocumentBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<SpecialDocumentBean> getHolder(View v, int viewType) {
        return new DocumentItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_document;
    }
}
