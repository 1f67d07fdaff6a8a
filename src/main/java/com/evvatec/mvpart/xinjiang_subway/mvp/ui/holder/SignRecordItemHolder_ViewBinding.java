/*
 * Assigns the sign record holder's day label, icon and points views from the item layout, and
 * clears them on unbind.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class SignRecordItemHolder_ViewBinding implements Unbinder {
  private SignRecordItemHolder target;

  public SignRecordItemHolder_ViewBinding(SignRecordItemHolder target, View source) {
    this.target = target;

    target.item_sign_record_week_tv = Utils.findRequiredViewAsType(source, R.id.item_sign_record_week_tv, "field 'item_sign_record_week_tv'", TextView.class);
    // The icon is looked up as an ImageView to match the holder field's type; a view of another
    // type here throws.
    target.item_sign_record_iv = Utils.findRequiredViewAsType(source, R.id.item_sign_record_iv, "field 'item_sign_record_iv'", ImageView.class);
    target.item_sign_record_score_tv = Utils.findRequiredViewAsType(source, R.id.item_sign_record_score_tv, "field 'item_sign_record_score_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SignRecordItemHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because the target is dropped before its
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_sign_record_week_tv = null;
    target.item_sign_record_iv = null;
    target.item_sign_record_score_tv = null;
  }
}
