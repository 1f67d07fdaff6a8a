/*
 * Looks up the five view fields of SubwayInformationActivity by id and clears them again on
 * unbind. The one-argument constructor searches from the activity's decor view, the two-argument
 * one from any root given. unbind may run once only.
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

public class SubwayInformationActivity_ViewBinding implements Unbinder {
  private SubwayInformationActivity target;

  @UiThread
  public SubwayInformationActivity_ViewBinding(SubwayInformationActivity target) {
    // The decor view is the window's root, so every view of the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubwayInformationActivity_ViewBinding(SubwayInformationActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all five ids.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.subway_information_srl = Utils.findRequiredViewAsType(source, R.id.subway_information_srl, "field 'subway_information_srl'", SmartRefreshLayout.class);
    target.subway_information_rv = Utils.findRequiredViewAsType(source, R.id.subway_information_rv, "field 'subway_information_rv'", RecyclerView.class);
    target.subway_information_no_data_rl = Utils.findRequiredViewAsType(source, R.id.subway_information_no_data_rl, "field 'subway_information_no_data_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubwayInformationActivity target = this.target;
    // Clearing target first makes a second call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drop the view references so the activity no longer holds its old views.
    target.title_center_text = null;
    target.title_back_img = null;
    target.subway_information_srl = null;
    target.subway_information_rv = null;
    target.subway_information_no_data_rl = null;
  }
}
