/*
 * Looks up the fragment's three views in the inflated layout by id and assigns them to its
 * package-visible fields, then clears them on unbind. Each lookup is required, so a layout without
 * one of the ids, or with a view of another class, fails with an exception while binding instead
 * of leaving a null field.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TicketPurchaseRecordFragment_ViewBinding implements Unbinder {
  private TicketPurchaseRecordFragment target;

  public TicketPurchaseRecordFragment_ViewBinding(TicketPurchaseRecordFragment target,
      View source) {
    this.target = target;

    target.fragment_ticket_purchase_record_srl = Utils.findRequiredViewAsType(source, R.id.fragment_ticket_purchase_record_srl, "field 'fragment_ticket_purchase_record_srl'", SmartRefreshLayout.class);
    target.fragment_ticket_purchase_record_rv = Utils.findRequiredViewAsType(source, R.id.fragment_ticket_purchase_record_rv, "field 'fragment_ticket_purchase_record_rv'", RecyclerView.class);
    target.fragment_ticket_purchase_record_no_data_rl = Utils.findRequiredViewAsType(source, R.id.fragment_ticket_purchase_record_no_data_rl, "field 'fragment_ticket_purchase_record_no_data_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TicketPurchaseRecordFragment target = this.target;
    // unbind works once; the first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views after unbind.
    target.fragment_ticket_purchase_record_srl = null;
    target.fragment_ticket_purchase_record_rv = null;
    target.fragment_ticket_purchase_record_no_data_rl = null;
  }
}
