/*
 * Connects LostFoundActivity's six bound views (title, back image, the report-loss and lookup
 * rows, the item list and the service phone text) to its fields by id. It searches under a given
 * root or, by default, under the activity's decor view. unbind releases them by nulling each field
 * and the stored target, and calling it again throws IllegalStateException.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class LostFoundActivity_ViewBinding implements Unbinder {
  private LostFoundActivity target;

  @UiThread
  public LostFoundActivity_ViewBinding(LostFoundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LostFoundActivity_ViewBinding(LostFoundActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.lost_found_report_loss_rl = Utils.findRequiredViewAsType(source, R.id.lost_found_report_loss_rl, "field 'lost_found_report_loss_rl'", RelativeLayout.class);
    target.lost_found_seeking_check_rl = Utils.findRequiredViewAsType(source, R.id.lost_found_seeking_check_rl, "field 'lost_found_seeking_check_rl'", RelativeLayout.class);
    // The list is looked up as a RecyclerView, so the view with this id in the layout must be one,
    // or the lookup throws naming field 'lost_found_show_rv'.
    target.lost_found_show_rv = Utils.findRequiredViewAsType(source, R.id.lost_found_show_rv, "field 'lost_found_show_rv'", RecyclerView.class);
    target.lost_found_service_phone_tv = Utils.findRequiredViewAsType(source, R.id.lost_found_service_phone_tv, "field 'lost_found_service_phone_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    LostFoundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeat call hits the null check above.
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.lost_found_report_loss_rl = null;
    target.lost_found_seeking_check_rl = null;
    target.lost_found_show_rv = null;
    target.lost_found_service_phone_tv = null;
  }
}
