/*
 * Connects a TicketPurchaseRecordItemHolder's twelve view fields to the views inside one row, and
 * later releases them. The constructor resolves every id within the source view, casts the result
 * and stores it on the target. unbind clears the holder reference and then nulls each field, and
 * it may run only once for each binding instance.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

/**
 * A null target marks this binding as already released.
 */
public class TicketPurchaseRecordItemHolder_ViewBinding implements Unbinder {
  private TicketPurchaseRecordItemHolder target;

  /**
   * Must run on the main thread. source must be the row root that contains all twelve ids.
   */
  @UiThread
  public TicketPurchaseRecordItemHolder_ViewBinding(TicketPurchaseRecordItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // the requested class. The quoted field text only names the field in that error message.
    target.item_ticket_purchase_record_type_tv = Utils.findRequiredViewAsType(source, R.id.item_ticket_purchase_record_type_tv, "field 'item_ticket_purchase_record_type_tv'", TextView.class);
    target.item_ticket_purchase_record_status_tv = Utils.findRequiredViewAsType(source, R.id.item_ticket_purchase_record_status_tv, "field 'item_ticket_purchase_record_status_tv'", TextView.class);
    target.item_ticket_purchase_record_title_tv = Utils.findRequiredViewAsType(source, R.id.item_ticket_purchase_record_title_tv, "field 'item_ticket_purchase_record_title_tv'", TextView.class);
    target.item_ticket_purchase_record_status_iv = Utils.findRequiredViewAsType(source, R.id.item_ticket_purchase_record_status_iv, "field 'item_ticket_purchase_record_status_iv'", ImageView.class);
    target.item_ticket_purchase_record_time_tv = Utils.findRequiredViewAsType(source, R.id.item_ticket_purchase_record_time_tv, "field 'item_ticket_purchase_record_time_tv'", TextView.class);
    target.item_ticket_purchase_record_money_tv = Utils.findRequiredViewAsType(source, R.id.item_ticket_purchase_record_money_tv, "field 'item_ticket_purchase_record_money_tv'", TextView.class);
    target.valid_key_tv = Utils.findRequiredViewAsType(source, R.id.valid_key_tv, "field 'valid_key_tv'", TextView.class);
    target.valid_value_tv = Utils.findRequiredViewAsType(source, R.id.valid_value_tv, "field 'valid_value_tv'", TextView.class);
    target.times_tv = Utils.findRequiredViewAsType(source, R.id.times_tv, "field 'times_tv'", TextView.class);
    target.valid_ll = Utils.findRequiredViewAsType(source, R.id.valid_ll, "field 'valid_ll'", LinearLayout.class);
    target.item_ticket_purchase_end_time_ll = Utils.findRequiredViewAsType(source, R.id.item_ticket_purchase_end_time_ll, "field 'item_ticket_purchase_end_time_ll'", LinearLayout.class);
    target.item_ticket_purchase_end_time_tv = Utils.findRequiredViewAsType(source, R.id.item_ticket_purchase_end_time_tv, "field 'item_ticket_purchase_end_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketPurchaseRecordItemHolder target = this.target;
    // A second unbind on the same instance fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a later call fails the null check
    // above.
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.item_ticket_purchase_record_type_tv = null;
    target.item_ticket_purchase_record_status_tv = null;
    target.item_ticket_purchase_record_title_tv = null;
    target.item_ticket_purchase_record_status_iv = null;
    target.item_ticket_purchase_record_time_tv = null;
    target.item_ticket_purchase_record_money_tv = null;
    target.valid_key_tv = null;
    target.valid_value_tv = null;
    target.times_tv = null;
    target.valid_ll = null;
    target.item_ticket_purchase_end_time_ll = null;
    target.item_ticket_purchase_end_time_tv = null;
  }
}
