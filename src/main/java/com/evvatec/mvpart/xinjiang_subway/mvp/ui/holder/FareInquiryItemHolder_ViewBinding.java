/*
 * Looks up the seventeen views of a fare-inquiry step row by resource id and stores them in the
 * matching fields of FareInquiryItemHolder, then sets them all to null on unbind. A field added to
 * the holder needs both a lookup of the right class here and a reset in unbind. Without the lookup
 * it stays null; without the reset it keeps its old view. The binding holds the target only from
 * construction until its single allowed unbind.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class FareInquiryItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the binding as cleared.
   */
  private FareInquiryItemHolder target;

  /**
   * Runs on the UI thread with the inflated row as its source. A missing id or a view of the wrong
   * class throws at once, and the message names the field, so a layout mismatch shows up when the
   * row is created rather than when the view is first used.
   */
  @UiThread
  public FareInquiryItemHolder_ViewBinding(FareInquiryItemHolder target, View source) {
    this.target = target;

    target.item_fare_inquiry_step_walk_all_ll = Utils.findRequiredViewAsType(source, R.id.item_fare_inquiry_step_walk_all_ll, "field 'item_fare_inquiry_step_walk_all_ll'", LinearLayout.class);
    target.item_fare_inquiry_step_walk_start_ll = Utils.findRequiredViewAsType(source, R.id.item_fare_inquiry_step_walk_start_ll, "field 'item_fare_inquiry_step_walk_start_ll'", LinearLayout.class);
    target.item_fare_inquiry_step_walk_start_tv = Utils.findRequiredViewAsType(source, R.id.item_fare_inquiry_step_walk_start_tv, "field 'item_fare_inquiry_step_walk_start_tv'", TextView.class);
    target.item_fare_inquiry_step_walk_start_time_tv = Utils.findRequiredViewAsType(source, R.id.item_fare_inquiry_step_walk_start_time_tv, "field 'item_fare_inquiry_step_walk_start_time_tv'", TextView.class);
    target.item_fare_inquiry_step_walk_end_ll = Utils.findRequiredViewAsType(source, R.id.item_fare_inquiry_step_walk_end_ll, "field 'item_fare_inquiry_step_walk_end_ll'", LinearLayout.class);
    target.item_fare_inquiry_step_walk_end_tv = Utils.findRequiredViewAsType(source, R.id.item_fare_inquiry_step_walk_end_tv, "field 'item_fare_inquiry_step_walk_end_tv'", TextView.class);
    target.item_fare_inquiry_step_walk_end_time_tv = Utils.findRequiredViewAsType(source, R.id.item_fare_inquiry_step_walk_end_time_tv, "field 'item_fare_inquiry_step_walk_end_time_tv'", TextView.class);
    target.item_fare_inquiry_step_walk_ll = Utils.findRequiredViewAsType(source, R.id.item_fare_inquiry_step_walk_ll, "field 'item_fare_inquiry_step_walk_ll'", LinearLayout.class);
    target.item_fare_inquiry_step_walk_time_tv = Utils.findRequiredViewAsType(source, R.id.item_fare_inquiry_step_walk_time_tv, "field 'item_fare_inquiry_step_walk_time_tv'", TextView.class);
    target.item_fare_inquiry_step_bus_ll = Utils.findRequiredViewAsType(source, R.id.item_fare_inquiry_step_bus_ll, "field 'item_fare_inquiry_step_bus_ll'", LinearLayout.class);
    target.item_fare_inquiry_step_start_tv = Utils.findRequiredViewAsType(source, R.id.item_fare_inquiry_step_start_tv, "field 'item_fare_inquiry_step_start_tv'", TextView.class);
    target.item_fare_inquiry_step_rv = Utils.findRequiredViewAsType(source, R.id.item_fare_inquiry_step_rv, "field 'item_fare_inquiry_step_rv'", RecyclerView.class);
    target.item_fare_inquiry_step_end_tv = Utils.findRequiredViewAsType(source, R.id.item_fare_inquiry_step_end_tv, "field 'item_fare_inquiry_step_end_tv'", TextView.class);
    target.item_fare_inquiry_step_time_tv = Utils.findRequiredViewAsType(source, R.id.item_fare_inquiry_step_time_tv, "field 'item_fare_inquiry_step_time_tv'", TextView.class);
    // The top and bottom views are fetched as plain View, so the layout may use any view type for
    // them.
    target.item_fare_inquiry_step_top_view = Utils.findRequiredView(source, R.id.item_fare_inquiry_step_top_view, "field 'item_fare_inquiry_step_top_view'");
    target.item_fare_inquiry_step_bottom_view = Utils.findRequiredView(source, R.id.item_fare_inquiry_step_bottom_view, "field 'item_fare_inquiry_step_bottom_view'");
    target.item_fare_inquiry_step_navigation_tv = Utils.findRequiredViewAsType(source, R.id.item_fare_inquiry_step_navigation_tv, "field 'item_fare_inquiry_step_navigation_tv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FareInquiryItemHolder target = this.target;
    // A second unbind throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so this binding keeps no reference to the holder.
    this.target = null;

    // Setting each field to null lets the holder let go of its views, so a detached row is not
    // kept alive through it.
    target.item_fare_inquiry_step_walk_all_ll = null;
    target.item_fare_inquiry_step_walk_start_ll = null;
    target.item_fare_inquiry_step_walk_start_tv = null;
    target.item_fare_inquiry_step_walk_start_time_tv = null;
    target.item_fare_inquiry_step_walk_end_ll = null;
    target.item_fare_inquiry_step_walk_end_tv = null;
    target.item_fare_inquiry_step_walk_end_time_tv = null;
    target.item_fare_inquiry_step_walk_ll = null;
    target.item_fare_inquiry_step_walk_time_tv = null;
    target.item_fare_inquiry_step_bus_ll = null;
    target.item_fare_inquiry_step_start_tv = null;
    target.item_fare_inquiry_step_rv = null;
    target.item_fare_inquiry_step_end_tv = null;
    target.item_fare_inquiry_step_time_tv = null;
    target.item_fare_inquiry_step_top_view = null;
    target.item_fare_inquiry_step_bottom_view = null;
    target.item_fare_inquiry_step_navigation_tv = null;
  }
}
