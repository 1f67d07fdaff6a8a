/*
 * Finds the station-name TextView in the row view and assigns it to the holder. On unbind it nulls
 * that field, so the holder no longer references the view.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class InquiryItemHolder_ViewBinding implements Unbinder {
  private InquiryItemHolder target;

  public InquiryItemHolder_ViewBinding(InquiryItemHolder target, View source) {
    this.target = target;

    target.item_inquiry_name_tv = Utils.findRequiredViewAsType(source, R.id.item_inquiry_name_tv, "field 'item_inquiry_name_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    InquiryItemHolder target = this.target;
    // Calling unbind twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_inquiry_name_tv = null;
  }
}
