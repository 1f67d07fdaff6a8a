/*
 * Looks up the image and title views of a featured-ad row and stores them in the holder's fields,
 * then clears those fields again on unbind. The constructor must run before the holder reads its
 * fields, and unbind may be called only once.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.RoundAngleImageView;

public class FeaturedAdItemHolder_ViewBinding implements Unbinder {
  private FeaturedAdItemHolder target;

  public FeaturedAdItemHolder_ViewBinding(FeaturedAdItemHolder target, View source) {
    this.target = target;

    target.item_explore_list_iv = Utils.findRequiredViewAsType(source, R.id.item_explore_list_iv, "field 'item_explore_list_iv'", RoundAngleImageView.class);
    target.item_explore_list_title_tv = Utils.findRequiredViewAsType(source, R.id.item_explore_list_title_tv, "field 'item_explore_list_title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    FeaturedAdItemHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_explore_list_iv = null;
    target.item_explore_list_title_tv = null;
  }
}
