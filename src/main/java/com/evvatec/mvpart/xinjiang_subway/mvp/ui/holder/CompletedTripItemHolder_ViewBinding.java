/*
 * Binds the four text views of a completed-trip row by id onto the holder and clears them on
 * unbind. Each lookup is required, so a missing id or a view of another class throws while
 * binding.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class CompletedTripItemHolder_ViewBinding implements Unbinder {
  private CompletedTripItemHolder target;

  public CompletedTripItemHolder_ViewBinding(CompletedTripItemHolder target, View source) {
    this.target = target;

    target.item_completed_trip_time_tv = Utils.findRequiredViewAsType(source, R.id.item_completed_trip_time_tv, "field 'item_completed_trip_time_tv'", TextView.class);
    target.item_completed_trip_start_tv = Utils.findRequiredViewAsType(source, R.id.item_completed_trip_start_tv, "field 'item_completed_trip_start_tv'", TextView.class);
    target.item_completed_trip_end_tv = Utils.findRequiredViewAsType(source, R.id.item_completed_trip_end_tv, "field 'item_completed_trip_end_tv'", TextView.class);
    target.item_completed_trip_price_tv = Utils.findRequiredViewAsType(source, R.id.item_completed_trip_price_tv, "field 'item_completed_trip_price_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CompletedTripItemHolder target = this.target;
    // A second unbind throws, because the first sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the row's views from the holder.
    target.item_completed_trip_time_tv = null;
    target.item_completed_trip_start_tv = null;
    target.item_completed_trip_end_tv = null;
    target.item_completed_trip_price_tv = null;
  }
}
