/*
 * Binds the four annotated view fields of StationFacilitiesActivity (the title text, the back
 * image and the two RecyclerViews) by id, and clears them on unbind. Without an explicit root, the
 * activity's window decor view is searched. Each lookup fails if the id is missing or the view has
 * the wrong type. After the first unbind the target is null, so a second call throws
 * IllegalStateException.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class StationFacilitiesActivity_ViewBinding implements Unbinder {
  private StationFacilitiesActivity target;

  @UiThread
  public StationFacilitiesActivity_ViewBinding(StationFacilitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationFacilitiesActivity_ViewBinding(StationFacilitiesActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.station_facilities_line_rv = Utils.findRequiredViewAsType(source, R.id.station_facilities_line_rv, "field 'station_facilities_line_rv'", RecyclerView.class);
    target.station_facilities_site_rv = Utils.findRequiredViewAsType(source, R.id.station_facilities_site_rv, "field 'station_facilities_site_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StationFacilitiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields is what makes any later unbind hit the
    // check above.
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.station_facilities_line_rv = null;
    target.station_facilities_site_rv = null;
  }
}
