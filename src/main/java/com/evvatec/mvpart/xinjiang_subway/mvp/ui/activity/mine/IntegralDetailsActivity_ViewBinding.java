/*
 * Binds IntegralDetailsActivity's title text, back image, SmartRefreshLayout, RecyclerView and
 * no-data layout fields to views looked up by id, and clears them again on unbind. Each binding
 * instance holds one target: construction fills the fields, and unbind may run only once, after
 * which the target reference is dropped.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralDetailsActivity_ViewBinding implements Unbinder {
  private IntegralDetailsActivity target;

  public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view is not of the requested class.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.integral_details_srl = Utils.findRequiredViewAsType(source, R.id.integral_details_srl, "field 'integral_details_srl'", SmartRefreshLayout.class);
    target.integral_details_rv = Utils.findRequiredViewAsType(source, R.id.integral_details_rv, "field 'integral_details_rv'", RecyclerView.class);
    target.integral_no_data_rl = Utils.findRequiredViewAsType(source, R.id.integral_no_data_rl, "field 'integral_no_data_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IntegralDetailsActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.integral_details_srl = null;
    target.integral_details_rv = null;
    target.integral_no_data_rl = null;
  }
}
