/*
 * Binds the document row's text view by id, failing if it is missing or of another class, and
 * nulls it on unbind; calling unbind twice throws IllegalStateException.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class DocumentItemHolder_ViewBinding implements Unbinder {
  private DocumentItemHolder target;

  public DocumentItemHolder_ViewBinding(DocumentItemHolder target, View source) {
    this.target = target;

    target.item_document_tv = Utils.findRequiredViewAsType(source, R.id.item_document_tv, "field 'item_document_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_document_tv = null;
  }
}
