/*
 * Connects each view field of OpeningHoursActivity to its view in the layout by id, and clears the
 * fields again on unbind. The one-argument constructor searches the activity window's decor view;
 * the two-argument constructor searches any given root. Each lookup throws if the id is missing or
 * the view has the wrong type, and the error message names the field. unbind works once; a second
 * call throws because the target reference is cleared first.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evvatec.mvpart.xinjiang_subway.R;

public class OpeningHoursActivity_ViewBinding implements Unbinder {
  private OpeningHoursActivity target;

  @UiThread
  public OpeningHoursActivity_ViewBinding(OpeningHoursActivity target) {
    // The decor view holds the whole inflated content, so every id in activity_opening_hours can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpeningHoursActivity_ViewBinding(OpeningHoursActivity target, View source) {
    this.target = target;

    // All twelve fields are assigned in the constructor, so the activity can use them as soon as
    // binding returns, starting with initData.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.opening_hours_start_tv = Utils.findRequiredViewAsType(source, R.id.opening_hours_start_tv, "field 'opening_hours_start_tv'", TextView.class);
    target.opening_hours_end_tv = Utils.findRequiredViewAsType(source, R.id.opening_hours_end_tv, "field 'opening_hours_end_tv'", TextView.class);
    target.opening_hours_change_iv = Utils.findRequiredViewAsType(source, R.id.opening_hours_change_iv, "field 'opening_hours_change_iv'", ImageView.class);
    target.opening_hours_banner = Utils.findRequiredViewAsType(source, R.id.opening_hours_banner, "field 'opening_hours_banner'", ConvenientBanner.class);
    target.opening_hours_rv = Utils.findRequiredViewAsType(source, R.id.opening_hours_rv, "field 'opening_hours_rv'", RecyclerView.class);
    target.opening_hours_open_msg_rl = Utils.findRequiredViewAsType(source, R.id.opening_hours_open_msg_rl, "field 'opening_hours_open_msg_rl'", RelativeLayout.class);
    target.opening_hours_other_msg_rl = Utils.findRequiredViewAsType(source, R.id.opening_hours_other_msg_rl, "field 'opening_hours_other_msg_rl'", RelativeLayout.class);
    target.opening_hours_open_msg_iv = Utils.findRequiredViewAsType(source, R.id.opening_hours_open_msg_iv, "field 'opening_hours_open_msg_iv'", ImageView.class);
    target.opening_hours_other_msg_iv = Utils.findRequiredViewAsType(source, R.id.opening_hours_other_msg_iv, "field 'opening_hours_other_msg_iv'", ImageView.class);
    target.opening_hours_no_data_rl = Utils.findRequiredViewAsType(source, R.id.opening_hours_no_data_rl, "field 'opening_hours_no_data_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpeningHoursActivity target = this.target;
    // After the first unbind the target is null, so a repeated call is reported instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected along with the layout; any later use of these
    // fields in the activity will see null.
    target.title_center_text = null;
    target.title_back_img = null;
    target.opening_hours_start_tv = null;
    target.opening_hours_end_tv = null;
    target.opening_hours_change_iv = null;
    target.opening_hours_banner = null;
    target.opening_hours_rv = null;
    target.opening_hours_open_msg_rl = null;
    target.opening_hours_other_msg_rl = null;
    target.opening_hours_open_msg_iv = null;
    target.opening_hours_other_msg_iv = null;
    target.opening_hours_no_data_rl = null;
  }
}
