/*
 * Connects UnfinishedTripItemHolder's four TextView fields to the views in one trip row, and later
 * clears them. The constructor resolves each id within source and assigns the view to the target.
 * unbind nulls the fields and uses the stored target to refuse a second call.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class UnfinishedTripItemHolder_ViewBinding implements Unbinder {
  private UnfinishedTripItemHolder target;

  @UiThread
  public UnfinishedTripItemHolder_ViewBinding(UnfinishedTripItemHolder target, View source) {
    this.target = target;

    target.item_unfinished_trip_time_tv = Utils.findRequiredViewAsType(source, R.id.item_unfinished_trip_time_tv, "field 'item_unfinished_trip_time_tv'", TextView.class);
    target.item_unfinished_trip_start_tv = Utils.findRequiredViewAsType(source, R.id.item_unfinished_trip_start_tv, "field 'item_unfinished_trip_start_tv'", TextView.class);
    target.item_unfinished_trip_end_tv = Utils.findRequiredViewAsType(source, R.id.item_unfinished_trip_end_tv, "field 'item_unfinished_trip_end_tv'", TextView.class);
    target.item_unfinished_trip_money = Utils.findRequiredViewAsType(source, R.id.item_unfinished_trip_money, "field 'item_unfinished_trip_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnfinishedTripItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any repeated unbind fail the null check above.
    this.target = null;

    target.item_unfinished_trip_time_tv = null;
    target.item_unfinished_trip_start_tv = null;
    target.item_unfinished_trip_end_tv = null;
    target.item_unfinished_trip_money = null;
  }
}
