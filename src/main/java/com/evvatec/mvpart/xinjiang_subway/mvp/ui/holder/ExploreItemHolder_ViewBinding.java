/*
 * Binds the explore card's rounded image view and title text view by id onto the holder, and nulls
 * both on unbind. Lookups are required and checked by class, and a second unbind throws because
 * target is already null.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.RoundAngleImageView;

public class ExploreItemHolder_ViewBinding implements Unbinder {
  private ExploreItemHolder target;

  public ExploreItemHolder_ViewBinding(ExploreItemHolder target, View source) {
    this.target = target;

    target.item_explore_iv = Utils.findRequiredViewAsType(source, R.id.item_explore_iv, "field 'item_explore_iv'", RoundAngleImageView.class);
    target.item_explore_title_tv = Utils.findRequiredViewAsType(source, R.id.item_explore_title_tv, "field 'item_explore_title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ExploreItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_explore_iv = null;
    target.item_explore_title_tv = null;
  }
}
