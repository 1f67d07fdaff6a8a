/*
 * Binds the five annotated view fields of StationFacilitiesDetailsActivity (the title text, the
 * back image, the WebView and the elevator and WC lists) by id, and clears them on unbind. The
 * one-argument constructor searches the activity's window decor view. Each lookup fails if the id
 * is missing or the view has another type, so the layout must hold all five. unbind can run once:
 * it drops the activity reference, then nulls each field, and a second call throws
 * IllegalStateException.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class StationFacilitiesDetailsActivity_ViewBinding implements Unbinder {
  private StationFacilitiesDetailsActivity target;

  @UiThread
  public StationFacilitiesDetailsActivity_ViewBinding(StationFacilitiesDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationFacilitiesDetailsActivity_ViewBinding(StationFacilitiesDetailsActivity target,
      View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.station_facilities_details_elevator_rv = Utils.findRequiredViewAsType(source, R.id.station_facilities_details_elevator_rv, "field 'station_facilities_details_elevator_rv'", RecyclerView.class);
    target.station_facilities_details_wc_rv = Utils.findRequiredViewAsType(source, R.id.station_facilities_details_wc_rv, "field 'station_facilities_details_wc_rv'", RecyclerView.class);
    // The WebView is looked up last, so if its id is missing, the four fields assigned before it
    // stay set while construction fails.
    target.station_facilities_details_web = Utils.findRequiredViewAsType(source, R.id.station_facilities_details_web, "field 'station_facilities_details_web'", WebView.class);
  }

  @Override
  public void unbind() {
    StationFacilitiesDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.station_facilities_details_elevator_rv = null;
    target.station_facilities_details_wc_rv = null;
    target.station_facilities_details_web = null;
  }
}
