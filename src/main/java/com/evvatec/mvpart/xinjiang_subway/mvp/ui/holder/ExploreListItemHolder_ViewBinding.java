/*
 * Binds the two views of an explore-list item to fields of ExploreListItemHolder by resource id
 * and clears them again on unbind. The constructor must run first, and unbind may run only once
 * for each binding.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.RoundAngleImageView;

public class ExploreListItemHolder_ViewBinding implements Unbinder {
  private ExploreListItemHolder target;

  @UiThread
  public ExploreListItemHolder_ViewBinding(ExploreListItemHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has a different class. The
    // quoted field text goes into that error.
    target.item_explore_list_iv = Utils.findRequiredViewAsType(source, R.id.item_explore_list_iv, "field 'item_explore_list_iv'", RoundAngleImageView.class);
    target.item_explore_list_title_tv = Utils.findRequiredViewAsType(source, R.id.item_explore_list_title_tv, "field 'item_explore_list_title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_explore_list_iv = null;
    target.item_explore_list_title_tv = null;
  }
}
