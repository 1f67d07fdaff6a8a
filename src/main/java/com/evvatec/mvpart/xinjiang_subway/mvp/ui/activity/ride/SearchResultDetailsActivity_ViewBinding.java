/*
 * Looks up the detail screen's title, back button and record labels by id and stores them into
 * SearchResultDetailsActivity's fields, then nulls them in unbind. The one-argument constructor
 * uses the activity window's decor view as the place to search and hands off to the two-argument
 * constructor. Every lookup is required and typed, so a missing id or a view of another class
 * makes construction fail. Unbinding clears the target first, so it can succeed only once.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class SearchResultDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private SearchResultDetailsActivity target;

  /**
   * Call only after the content view is set, since the lookups search the decor view.
   */
  public SearchResultDetailsActivity_ViewBinding(SearchResultDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must be in the source; the first missing one stops construction with the fields
   * bound so far left in place.
   */
  public SearchResultDetailsActivity_ViewBinding(SearchResultDetailsActivity target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the lookup fails.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.search_result_details_number_tv = Utils.findRequiredViewAsType(source, R.id.search_result_details_number_tv, "field 'search_result_details_number_tv'", TextView.class);
    target.search_result_details_time_tv = Utils.findRequiredViewAsType(source, R.id.search_result_details_time_tv, "field 'search_result_details_time_tv'", TextView.class);
    // All three status views are bound because setData switches between them by visibility.
    target.search_result_details_status1_tv = Utils.findRequiredViewAsType(source, R.id.search_result_details_status1_tv, "field 'search_result_details_status1_tv'", TextView.class);
    target.search_result_details_status2_tv = Utils.findRequiredViewAsType(source, R.id.search_result_details_status2_tv, "field 'search_result_details_status2_tv'", TextView.class);
    target.search_result_details_status3_tv = Utils.findRequiredViewAsType(source, R.id.search_result_details_status3_tv, "field 'search_result_details_status3_tv'", TextView.class);
    target.search_result_details_name_tv = Utils.findRequiredViewAsType(source, R.id.search_result_details_name_tv, "field 'search_result_details_name_tv'", TextView.class);
    target.search_result_details_phone_tv = Utils.findRequiredViewAsType(source, R.id.search_result_details_phone_tv, "field 'search_result_details_phone_tv'", TextView.class);
    target.search_result_details_big_class_tv = Utils.findRequiredViewAsType(source, R.id.search_result_details_big_class_tv, "field 'search_result_details_big_class_tv'", TextView.class);
    // The field and id keep the name small_bid; renaming one side alone breaks the lookup.
    target.search_result_details_small_bid_tv = Utils.findRequiredViewAsType(source, R.id.search_result_details_small_bid_tv, "field 'search_result_details_small_bid_tv'", TextView.class);
    target.search_result_details_last_tv = Utils.findRequiredViewAsType(source, R.id.search_result_details_last_tv, "field 'search_result_details_last_tv'", TextView.class);
    target.search_result_details_address_tv = Utils.findRequiredViewAsType(source, R.id.search_result_details_address_tv, "field 'search_result_details_address_tv'", TextView.class);
    target.search_result_details_date_tv = Utils.findRequiredViewAsType(source, R.id.search_result_details_date_tv, "field 'search_result_details_date_tv'", TextView.class);
    target.search_result_details_lost_time_tv = Utils.findRequiredViewAsType(source, R.id.search_result_details_lost_time_tv, "field 'search_result_details_lost_time_tv'", TextView.class);
    target.search_result_details_content_tv = Utils.findRequiredViewAsType(source, R.id.search_result_details_content_tv, "field 'search_result_details_content_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultDetailsActivity target = this.target;
    // A second unbind throws here, since the first already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the activity must not use them after unbind.
    target.title_center_text = null;
    target.title_back_img = null;
    target.search_result_details_number_tv = null;
    target.search_result_details_time_tv = null;
    target.search_result_details_status1_tv = null;
    target.search_result_details_status2_tv = null;
    target.search_result_details_status3_tv = null;
    target.search_result_details_name_tv = null;
    target.search_result_details_phone_tv = null;
    target.search_result_details_big_class_tv = null;
    target.search_result_details_small_bid_tv = null;
    target.search_result_details_last_tv = null;
    target.search_result_details_address_tv = null;
    target.search_result_details_date_tv = null;
    target.search_result_details_lost_time_tv = null;
    target.search_result_details_content_tv = null;
  }
}
