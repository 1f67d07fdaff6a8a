/*
 * Connects the ride screen's fragment to the views in its layout, including banner, list, QR-code,
 * progress and prompt views. The constructor looks up 46 views in the given root by resource id
 * and assigns each one to a field of the fragment. unbind() nulls exactly those fields again. The
 * binding keeps the fragment only between construction and the first unbind(), and calling
 * unbind() twice throws. The fields are written directly from this class in the same package, so
 * none of them can be private.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evvatec.mvpart.xinjiang_subway.R;

public class RideFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null and relies on that to reject a second call.
   */
  private RideFragment target;

  /**
   * The source must be a view hierarchy that holds all 46 ids. If one is missing, construction
   * stops at that lookup, and the fields before it are already set while the rest stay as they
   * were.
   */
  public RideFragment_ViewBinding(RideFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // not found or the found view is not of the given class.
    target.fragment_ride_time_arrival_tv = Utils.findRequiredViewAsType(source, R.id.fragment_ride_time_arrival_tv, "field 'fragment_ride_time_arrival_tv'", TextView.class);
    target.fragment_ride_congestion_ll = Utils.findRequiredViewAsType(source, R.id.fragment_ride_congestion_ll, "field 'fragment_ride_congestion_ll'", LinearLayout.class);
    // The banner is typed as the third-party ConvenientBanner, so the layout element with this id
    // has to be that widget or a subclass.
    target.fragment_ride_banner = Utils.findRequiredViewAsType(source, R.id.fragment_ride_banner, "field 'fragment_ride_banner'", ConvenientBanner.class);
    target.fragment_ride_subway_information_rl = Utils.findRequiredViewAsType(source, R.id.fragment_ride_subway_information_rl, "field 'fragment_ride_subway_information_rl'", RelativeLayout.class);
    target.fragment_ride_station_facilities_rl = Utils.findRequiredViewAsType(source, R.id.fragment_ride_station_facilities_rl, "field 'fragment_ride_station_facilities_rl'", RelativeLayout.class);
    target.fragment_ride_lost_found_rl = Utils.findRequiredViewAsType(source, R.id.fragment_ride_lost_found_rl, "field 'fragment_ride_lost_found_rl'", RelativeLayout.class);
    target.fragment_ride_surrounding_exploration_rl = Utils.findRequiredViewAsType(source, R.id.fragment_ride_surrounding_exploration_rl, "field 'fragment_ride_surrounding_exploration_rl'", RelativeLayout.class);
    target.fragment_ride_opening_hours_rl = Utils.findRequiredViewAsType(source, R.id.fragment_ride_opening_hours_rl, "field 'fragment_ride_opening_hours_rl'", RelativeLayout.class);
    target.fragment_ride_intelligent_service_rl = Utils.findRequiredViewAsType(source, R.id.fragment_ride_intelligent_service_rl, "field 'fragment_ride_intelligent_service_rl'", RelativeLayout.class);
    target.fragment_ride_line_inquiry_rl = Utils.findRequiredViewAsType(source, R.id.fragment_ride_line_inquiry_rl, "field 'fragment_ride_line_inquiry_rl'", RelativeLayout.class);
    target.fragment_ride_qr_code_iv = Utils.findRequiredViewAsType(source, R.id.fragment_ride_qr_code_iv, "field 'fragment_ride_qr_code_iv'", ImageView.class);
    // This list and the one bound last are typed as the support-library RecyclerView, so the
    // layout must use that class and not the AndroidX one.
    target.fragment_ride_index_rv = Utils.findRequiredViewAsType(source, R.id.fragment_ride_index_rv, "field 'fragment_ride_index_rv'", RecyclerView.class);
    target.fragment_ride_change_iv = Utils.findRequiredViewAsType(source, R.id.fragment_ride_change_iv, "field 'fragment_ride_change_iv'", ImageView.class);
    target.fragment_ride_start_tv = Utils.findRequiredViewAsType(source, R.id.fragment_ride_start_tv, "field 'fragment_ride_start_tv'", TextView.class);
    target.fragment_ride_end_tv = Utils.findRequiredViewAsType(source, R.id.fragment_ride_end_tv, "field 'fragment_ride_end_tv'", TextView.class);
    // This field name does not follow the fragment_ride_ pattern. The lookup still matches because
    // it uses the R.id constant, which has the same name as the field.
    target.fragment_pay_change = Utils.findRequiredViewAsType(source, R.id.fragment_pay_change, "field 'fragment_pay_change'", ImageView.class);
    target.fragment_ride_utils_ll = Utils.findRequiredViewAsType(source, R.id.fragment_ride_utils_ll, "field 'fragment_ride_utils_ll'", LinearLayout.class);
    target.fragment_ride_message_rl = Utils.findRequiredViewAsType(source, R.id.fragment_ride_message_rl, "field 'fragment_ride_message_rl'", RelativeLayout.class);
    target.fragment_ride_logout_ll = Utils.findRequiredViewAsType(source, R.id.fragment_ride_logout_ll, "field 'fragment_ride_logout_ll'", LinearLayout.class);
    target.fragment_ride_verified_ll = Utils.findRequiredViewAsType(source, R.id.fragment_ride_verified_ll, "field 'fragment_ride_verified_ll'", LinearLayout.class);
    target.fragment_ride_fare_inquiry_rl = Utils.findRequiredViewAsType(source, R.id.fragment_ride_fare_inquiry_rl, "field 'fragment_ride_fare_inquiry_rl'", RelativeLayout.class);
    target.fragment_ride_rode_no_pay_ll = Utils.findRequiredViewAsType(source, R.id.fragment_ride_rode_no_pay_ll, "field 'fragment_ride_rode_no_pay_ll'", LinearLayout.class);
    // The ids to_login and to_open, plus the ones starting with dialog_ below, are looked up in
    // this same source view, so those elements must be part of the fragment's layout hierarchy.
    target.to_login = Utils.findRequiredViewAsType(source, R.id.to_login, "field 'to_login'", TextView.class);
    target.fragment_up_data_tv = Utils.findRequiredViewAsType(source, R.id.fragment_up_data_tv, "field 'fragment_up_data_tv'", TextView.class);
    target.fragment_ride_signing_ll = Utils.findRequiredViewAsType(source, R.id.fragment_ride_signing_ll, "field 'fragment_ride_signing_ll'", LinearLayout.class);
    target.to_open = Utils.findRequiredViewAsType(source, R.id.to_open, "field 'to_open'", TextView.class);
    target.dialog_signing_to_open = Utils.findRequiredViewAsType(source, R.id.dialog_signing_to_open, "field 'dialog_signing_to_open'", TextView.class);
    // Typed as ProgressBar. Putting any other widget under this id makes the required lookup
    // throw.
    target.fragment_ride_qr_code_loading = Utils.findRequiredViewAsType(source, R.id.fragment_ride_qr_code_loading, "field 'fragment_ride_qr_code_loading'", ProgressBar.class);
    // The four congestion images are separate fields bound to ids ending in 1 to 4. Each needs its
    // own lookup here and its own null assignment in unbind().
    target.fragment_ride_congestion_iv1 = Utils.findRequiredViewAsType(source, R.id.fragment_ride_congestion_iv1, "field 'fragment_ride_congestion_iv1'", ImageView.class);
    target.fragment_ride_congestion_iv2 = Utils.findRequiredViewAsType(source, R.id.fragment_ride_congestion_iv2, "field 'fragment_ride_congestion_iv2'", ImageView.class);
    target.fragment_ride_congestion_iv3 = Utils.findRequiredViewAsType(source, R.id.fragment_ride_congestion_iv3, "field 'fragment_ride_congestion_iv3'", ImageView.class);
    target.fragment_ride_congestion_iv4 = Utils.findRequiredViewAsType(source, R.id.fragment_ride_congestion_iv4, "field 'fragment_ride_congestion_iv4'", ImageView.class);
    target.dialog_rode_no_pay_to_open = Utils.findRequiredViewAsType(source, R.id.dialog_rode_no_pay_to_open, "field 'dialog_rode_no_pay_to_open'", TextView.class);
    // Each code option is a FrameLayout container paired with its own TextView, bound as
    // consecutive fl/tv pairs for bus, tickets and time.
    target.ride_bus_code_fl = Utils.findRequiredViewAsType(source, R.id.ride_bus_code_fl, "field 'ride_bus_code_fl'", FrameLayout.class);
    target.ride_bus_code_tv = Utils.findRequiredViewAsType(source, R.id.ride_bus_code_tv, "field 'ride_bus_code_tv'", TextView.class);
    target.ride_tickets_code_fl = Utils.findRequiredViewAsType(source, R.id.ride_tickets_code_fl, "field 'ride_tickets_code_fl'", FrameLayout.class);
    target.ride_tickets_code_tv = Utils.findRequiredViewAsType(source, R.id.ride_tickets_code_tv, "field 'ride_tickets_code_tv'", TextView.class);
    target.ride_time_code_fl = Utils.findRequiredViewAsType(source, R.id.ride_time_code_fl, "field 'ride_time_code_fl'", FrameLayout.class);
    target.ride_time_code_tv = Utils.findRequiredViewAsType(source, R.id.ride_time_code_tv, "field 'ride_time_code_tv'", TextView.class);
    target.fragment_ride_no_code_ll = Utils.findRequiredViewAsType(source, R.id.fragment_ride_no_code_ll, "field 'fragment_ride_no_code_ll'", LinearLayout.class);
    target.fragment_ride_no_code_tips_tv = Utils.findRequiredViewAsType(source, R.id.fragment_ride_no_code_tips_tv, "field 'fragment_ride_no_code_tips_tv'", TextView.class);
    target.fragment_ride_no_code_tv = Utils.findRequiredViewAsType(source, R.id.fragment_ride_no_code_tv, "field 'fragment_ride_no_code_tv'", TextView.class);
    target.dialog_rode_no_pay_message_tv = Utils.findRequiredViewAsType(source, R.id.dialog_rode_no_pay_message_tv, "field 'dialog_rode_no_pay_message_tv'", TextView.class);
    target.fragment_ride_selected_qr_tv = Utils.findRequiredViewAsType(source, R.id.fragment_ride_selected_qr_tv, "field 'fragment_ride_selected_qr_tv'", TextView.class);
    // Here the field name differs from the id: field layoutCode is bound to R.id.layout_code, and
    // the quoted description uses the field name, so an error message names layoutCode.
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", LinearLayout.class);
    // When adding a bound view, add its lookup here and its matching null assignment in unbind(),
    // or the field keeps the old view reference after unbinding.
    target.fragment_ride_utils_rv = Utils.findRequiredViewAsType(source, R.id.fragment_ride_utils_rv, "field 'fragment_ride_utils_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied into a local variable because the field is cleared before the
    // fragment's view fields are nulled.
    RideFragment target = this.target;
    // A null target means bindings were already cleared, so a repeated call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the assignments makes every later call hit the check above.
    this.target = null;

    // The assignments follow the constructor's order one for one, so the fragment's reference to
    // each of the 46 views is dropped and later reads of these fields see null.
    target.fragment_ride_time_arrival_tv = null;
    target.fragment_ride_congestion_ll = null;
    target.fragment_ride_banner = null;
    target.fragment_ride_subway_information_rl = null;
    target.fragment_ride_station_facilities_rl = null;
    target.fragment_ride_lost_found_rl = null;
    target.fragment_ride_surrounding_exploration_rl = null;
    target.fragment_ride_opening_hours_rl = null;
    target.fragment_ride_intelligent_service_rl = null;
    target.fragment_ride_line_inquiry_rl = null;
    target.fragment_ride_qr_code_iv = null;
    target.fragment_ride_index_rv = null;
    target.fragment_ride_change_iv = null;
    target.fragment_ride_start_tv = null;
    target.fragment_ride_end_tv = null;
    target.fragment_pay_change = null;
    target.fragment_ride_utils_ll = null;
    target.fragment_ride_message_rl = null;
    target.fragment_ride_logout_ll = null;
    target.fragment_ride_verified_ll = null;
    target.fragment_ride_fare_inquiry_rl = null;
    target.fragment_ride_rode_no_pay_ll = null;
    target.to_login = null;
    target.fragment_up_data_tv = null;
    target.fragment_ride_signing_ll = null;
    target.to_open = null;
    target.dialog_signing_to_open = null;
    target.fragment_ride_qr_code_loading = null;
    target.fragment_ride_congestion_iv1 = null;
    target.fragment_ride_congestion_iv2 = null;
    target.fragment_ride_congestion_iv3 = null;
    target.fragment_ride_congestion_iv4 = null;
    target.dialog_rode_no_pay_to_open = null;
    target.ride_bus_code_fl = null;
    target.ride_bus_code_tv = null;
    target.ride_tickets_code_fl = null;
    target.ride_tickets_code_tv = null;
    target.ride_time_code_fl = null;
    target.ride_time_code_tv = null;
    target.fragment_ride_no_code_ll = null;
    target.fragment_ride_no_code_tips_tv = null;
    target.fragment_ride_no_code_tv = null;
    target.dialog_rode_no_pay_message_tv = null;
    target.fragment_ride_selected_qr_tv = null;
    // The field is layoutCode here as well, not the id name used for the lookup.
    target.layoutCode = null;
    // Last of the 46 fields. Any view added to the constructor needs a matching line at this
    // point.
    target.fragment_ride_utils_rv = null;
  }
}
