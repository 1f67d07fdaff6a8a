/*
 * Assigns SurroundingExplorationActivity's title, back arrow, refresh layout, list and no-data
 * layout fields from views found by id, and sets them back to null on unbind. Lookup starts at the
 * decor view unless a root view is given. A second unbind throws.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SurroundingExplorationActivity_ViewBinding implements Unbinder {
  private SurroundingExplorationActivity target;

  @UiThread
  public SurroundingExplorationActivity_ViewBinding(SurroundingExplorationActivity target) {
    // The decor view is the top of the window, so lookups from it cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurroundingExplorationActivity_ViewBinding(SurroundingExplorationActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is not in the layout or the view
    // has a different type; all five ids must be present.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.surrounding_exploration_srl = Utils.findRequiredViewAsType(source, R.id.surrounding_exploration_srl, "field 'surrounding_exploration_srl'", SmartRefreshLayout.class);
    target.surrounding_exploration_rv = Utils.findRequiredViewAsType(source, R.id.surrounding_exploration_rv, "field 'surrounding_exploration_rv'", RecyclerView.class);
    target.surrounding_exploration_no_data_rl = Utils.findRequiredViewAsType(source, R.id.surrounding_exploration_no_data_rl, "field 'surrounding_exploration_no_data_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurroundingExplorationActivity target = this.target;
    // target is cleared before the fields, so calling unbind twice throws rather than repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views keeps the activity from holding references to its old layout.
    target.title_center_text = null;
    target.title_back_img = null;
    target.surrounding_exploration_srl = null;
    target.surrounding_exploration_rv = null;
    target.surrounding_exploration_no_data_rl = null;
  }
}
