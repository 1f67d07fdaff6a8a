/*
 * Fills FareInquiryActivity's view fields from the layout and clears them again on unbind.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evvatec.mvpart.xinjiang_subway.R;

public class FareInquiryActivity_ViewBinding implements Unbinder {
  private FareInquiryActivity target;

  public FareInquiryActivity_ViewBinding(FareInquiryActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FareInquiryActivity_ViewBinding(FareInquiryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type, and the error
    // message names the field.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.fare_inquiry_ride_discount_iv = Utils.findRequiredViewAsType(source, R.id.fare_inquiry_ride_discount_iv, "field 'fare_inquiry_ride_discount_iv'", ImageView.class);
    target.fare_inquiry_start_tv = Utils.findRequiredViewAsType(source, R.id.fare_inquiry_start_tv, "field 'fare_inquiry_start_tv'", TextView.class);
    target.fare_inquiry_end_tv = Utils.findRequiredViewAsType(source, R.id.fare_inquiry_end_tv, "field 'fare_inquiry_end_tv'", TextView.class);
    target.fare_inquiry_change_iv = Utils.findRequiredViewAsType(source, R.id.fare_inquiry_change_iv, "field 'fare_inquiry_change_iv'", ImageView.class);
    target.fare_inquiry_banner = Utils.findRequiredViewAsType(source, R.id.fare_inquiry_banner, "field 'fare_inquiry_banner'", ConvenientBanner.class);
    target.fare_inquiry_rv = Utils.findRequiredViewAsType(source, R.id.fare_inquiry_rv, "field 'fare_inquiry_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FareInquiryActivity target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.fare_inquiry_ride_discount_iv = null;
    target.fare_inquiry_start_tv = null;
    target.fare_inquiry_end_tv = null;
    target.fare_inquiry_change_iv = null;
    target.fare_inquiry_banner = null;
    target.fare_inquiry_rv = null;
  }
}
