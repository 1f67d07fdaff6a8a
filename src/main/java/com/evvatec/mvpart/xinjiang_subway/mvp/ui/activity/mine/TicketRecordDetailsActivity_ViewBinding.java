/*
 * Connects TicketRecordDetailsActivity's view fields to views in a layout and clears them again.
 * The one-argument constructor searches the activity window's decor view, and the two-argument
 * constructor looks up each id under the given root and assigns the result to the field with the
 * matching type. unbind sets every field and the stored target to null, and calling it a second
 * time throws IllegalStateException.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class TicketRecordDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks the binding as already cleared.
     */
    private TicketRecordDetailsActivity target;

    public TicketRecordDetailsActivity_ViewBinding(TicketRecordDetailsActivity target) {
        // The decor view is the root of the whole window, so the lookups cover the activity's
        // content. It must be called after the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public TicketRecordDetailsActivity_ViewBinding(TicketRecordDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required. The quoted field description is used in the error raised when
        // the id is missing or the view has the wrong type.
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.ticket_record_details_ticket_tv = Utils.findRequiredViewAsType(source, R.id.ticket_record_details_ticket_tv, "field 'ticket_record_details_ticket_tv'", TextView.class);
        target.ticket_record_details_price_tv = Utils.findRequiredViewAsType(source, R.id.ticket_record_details_price_tv, "field 'ticket_record_details_price_tv'", TextView.class);
        target.ticket_record_details_cost_tv = Utils.findRequiredViewAsType(source, R.id.ticket_record_details_cost_tv, "field 'ticket_record_details_cost_tv'", TextView.class);
        target.ticket_record_details_status_tv = Utils.findRequiredViewAsType(source, R.id.ticket_record_details_status_tv, "field 'ticket_record_details_status_tv'", TextView.class);
        target.ticket_record_details_pay_type_tv = Utils.findRequiredViewAsType(source, R.id.ticket_record_details_pay_type_tv, "field 'ticket_record_details_pay_type_tv'", TextView.class);
        target.ticket_record_details_order_time_tv = Utils.findRequiredViewAsType(source, R.id.ticket_record_details_order_time_tv, "field 'ticket_record_details_order_time_tv'", TextView.class);
        target.ticket_record_details_order_number_tv = Utils.findRequiredViewAsType(source, R.id.ticket_record_details_order_number_tv, "field 'ticket_record_details_order_number_tv'", TextView.class);
        target.ticket_record_details_refund_tv = Utils.findRequiredViewAsType(source, R.id.ticket_record_details_refund_tv, "field 'ticket_record_details_refund_tv'", TextView.class);
        target.ticket_record_details_tips_tv = Utils.findRequiredViewAsType(source, R.id.ticket_record_details_tips_tv, "field 'ticket_record_details_tips_tv'", TextView.class);
        target.ticket_record_details_activation_tv = Utils.findRequiredViewAsType(source, R.id.ticket_record_details_activation_tv, "field 'ticket_record_details_activation_tv'", TextView.class);
        target.ticket_record_details_end_time_ll = Utils.findRequiredViewAsType(source, R.id.ticket_record_details_end_time_ll, "field 'ticket_record_details_end_time_ll'", LinearLayout.class);
        target.ticket_record_details_end_time_tv = Utils.findRequiredViewAsType(source, R.id.ticket_record_details_end_time_tv, "field 'ticket_record_details_end_time_tv'", TextView.class);
        target.ticket_type_title = Utils.findRequiredViewAsType(source, R.id.ticket_type_title, "field 'ticket_type_title'", TextView.class);
        target.valid_tv = Utils.findRequiredViewAsType(source, R.id.valid_tv, "field 'valid_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        TicketRecordDetailsActivity target = this.target;
        // Makes a second unbind fail loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first marks the binding as used before the fields are released.
        this.target = null;

        // Dropping these references keeps the activity from holding views after unbinding. Any
        // later access to these fields in the activity reads null.
        target.title_center_text = null;
        target.title_back_img = null;
        target.ticket_record_details_ticket_tv = null;
        target.ticket_record_details_price_tv = null;
        target.ticket_record_details_cost_tv = null;
        target.ticket_record_details_status_tv = null;
        target.ticket_record_details_pay_type_tv = null;
        target.ticket_record_details_order_time_tv = null;
        target.ticket_record_details_order_number_tv = null;
        target.ticket_record_details_refund_tv = null;
        target.ticket_record_details_tips_tv = null;
        target.ticket_record_details_activation_tv = null;
        target.ticket_record_details_end_time_ll = null;
        target.ticket_record_details_end_time_tv = null;
        target.ticket_type_title = null;
        target.valid_tv = null;
    }
}
