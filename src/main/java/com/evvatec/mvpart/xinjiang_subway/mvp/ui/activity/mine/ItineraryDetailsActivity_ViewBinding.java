/*
 * Connects the view fields of ItineraryDetailsActivity to the views in its layout. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each id under that root, checks the view's type and assigns the matching field. unbind
 * clears every field and the stored target, and it may be called only once per binding.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class ItineraryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as already cleared.
   */
  private ItineraryDetailsActivity target;

  public ItineraryDetailsActivity_ViewBinding(ItineraryDetailsActivity target) {
    // The decor view is used as the search root, so the activity's content view must already be
    // set when this constructor runs, or the lookups below cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  public ItineraryDetailsActivity_ViewBinding(ItineraryDetailsActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type. The quoted field
    // description names the field in the error raised when an id is missing or has the wrong type.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.itinerary_details_pay_tv = Utils.findRequiredViewAsType(source, R.id.itinerary_details_pay_tv, "field 'itinerary_details_pay_tv'", TextView.class);
    target.itinerary_details_status_tv = Utils.findRequiredViewAsType(source, R.id.itinerary_details_status_tv, "field 'itinerary_details_status_tv'", TextView.class);
    target.itinerary_details_money_tv = Utils.findRequiredViewAsType(source, R.id.itinerary_details_money_tv, "field 'itinerary_details_money_tv'", TextView.class);
    target.itinerary_details_start_station_tv = Utils.findRequiredViewAsType(source, R.id.itinerary_details_start_station_tv, "field 'itinerary_details_start_station_tv'", TextView.class);
    target.itinerary_details_start_time_tv = Utils.findRequiredViewAsType(source, R.id.itinerary_details_start_time_tv, "field 'itinerary_details_start_time_tv'", TextView.class);
    target.itinerary_details_end_station_tv = Utils.findRequiredViewAsType(source, R.id.itinerary_details_end_station_tv, "field 'itinerary_details_end_station_tv'", TextView.class);
    target.itinerary_details_end_time_tv = Utils.findRequiredViewAsType(source, R.id.itinerary_details_end_time_tv, "field 'itinerary_details_end_time_tv'", TextView.class);
    target.itinerary_details_pay_type_tv = Utils.findRequiredViewAsType(source, R.id.itinerary_details_pay_type_tv, "field 'itinerary_details_pay_type_tv'", TextView.class);
    target.itinerary_details_time_tv = Utils.findRequiredViewAsType(source, R.id.itinerary_details_time_tv, "field 'itinerary_details_time_tv'", TextView.class);
    target.itinerary_details_order_no_tv = Utils.findRequiredViewAsType(source, R.id.itinerary_details_order_no_tv, "field 'itinerary_details_order_no_tv'", TextView.class);
    target.itinerary_details_time_piece_ll = Utils.findRequiredViewAsType(source, R.id.itinerary_details_time_piece_ll, "field 'itinerary_details_time_piece_ll'", LinearLayout.class);
    target.itinerary_details_time_piece_tv = Utils.findRequiredViewAsType(source, R.id.itinerary_details_time_piece_tv, "field 'itinerary_details_time_piece_tv'", TextView.class);
    target.itinerary_details_ad_iv = Utils.findRequiredViewAsType(source, R.id.itinerary_details_ad_iv, "field 'itinerary_details_ad_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItineraryDetailsActivity target = this.target;
    // A second call to unbind throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call is caught by the check above.
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.itinerary_details_pay_tv = null;
    target.itinerary_details_status_tv = null;
    target.itinerary_details_money_tv = null;
    target.itinerary_details_start_station_tv = null;
    target.itinerary_details_start_time_tv = null;
    target.itinerary_details_end_station_tv = null;
    target.itinerary_details_end_time_tv = null;
    target.itinerary_details_pay_type_tv = null;
    target.itinerary_details_time_tv = null;
    target.itinerary_details_order_no_tv = null;
    target.itinerary_details_time_piece_ll = null;
    target.itinerary_details_time_piece_tv = null;
    target.itinerary_details_ad_iv = null;
  }
}
