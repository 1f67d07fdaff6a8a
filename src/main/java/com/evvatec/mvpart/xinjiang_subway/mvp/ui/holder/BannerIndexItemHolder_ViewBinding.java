/*
 * Binds the holder's single checkbox by id and nulls it on unbind. The lookup is required, and a
 * second unbind throws.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class BannerIndexItemHolder_ViewBinding implements Unbinder {
  private BannerIndexItemHolder target;

  public BannerIndexItemHolder_ViewBinding(BannerIndexItemHolder target, View source) {
    this.target = target;

    target.item_banner_index_check = Utils.findRequiredViewAsType(source, R.id.item_banner_index_check, "field 'item_banner_index_check'", CheckBox.class);
  }

  @Override
  public void unbind() {
    BannerIndexItemHolder target = this.target;
    // target is cleared first so that a repeat call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_banner_index_check = null;
  }
}
