/*
 * Puts the item's document text into the row's single text view; no other field of the item is
 * read.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SpecialDocumentBean;

import me.jessyan.art.base.BaseHolder;

public class DocumentItemHolder extends BaseHolder<SpecialDocumentBean> {

    TextView item_document_tv;

    public DocumentItemHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(SpecialDocumentBean data, int position) {
        item_document_tv.setText(data.getDocument());
    }

}
