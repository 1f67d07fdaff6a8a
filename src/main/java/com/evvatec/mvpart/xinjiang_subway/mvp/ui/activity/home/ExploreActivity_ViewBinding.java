/*
 * Binds the five view fields of ExploreActivity by id from a root view with ButterKnife's helpers,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as the root, so the layout must already be set when it is called. Each lookup throws if the
 * id is missing or its view has a different type.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExploreActivity_ViewBinding implements Unbinder {
  private ExploreActivity target;

  /**
   * The decor view is used as the search root, so every id must be found somewhere in the inflated
   * window.
   */
  public ExploreActivity_ViewBinding(ExploreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExploreActivity_ViewBinding(ExploreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view cannot
    // be cast. The quoted string names the field in that error.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.explore_srl = Utils.findRequiredViewAsType(source, R.id.explore_srl, "field 'explore_srl'", SmartRefreshLayout.class);
    target.explore_rv = Utils.findRequiredViewAsType(source, R.id.explore_rv, "field 'explore_rv'", RecyclerView.class);
    target.explore_no_data_rl = Utils.findRequiredViewAsType(source, R.id.explore_no_data_rl, "field 'explore_no_data_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExploreActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.title_center_text = null;
    target.title_back_img = null;
    target.explore_srl = null;
    target.explore_rv = null;
    target.explore_no_data_rl = null;
  }
}
