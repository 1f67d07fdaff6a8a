/*
 * Connects OrderDetailsActivity's view fields to the views of its layout by id, seventeen in all.
 * These are the title bar, the order detail text views, a ticketing-instruction check box and
 * text, the validity period and payment type rows, and a payment type radio group with two radio
 * buttons. The constructor fills every field and unbind sets every one back to null. The two must
 * list the same fields so that no field keeps a view after unbinding.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind clears it, so a null value marks the bindings as released.
     */
    private OrderDetailsActivity target;

    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Looks the views up under the window's decor view, so the activity's content view has to
        // be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found or the view is not of the named class, with
        // the quoted field name in the message. The layout must therefore contain all seventeen
        // ids.
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.order_details_type_tv = Utils.findRequiredViewAsType(source, R.id.order_details_type_tv, "field 'order_details_type_tv'", TextView.class);
        target.order_details_ticket_tv = Utils.findRequiredViewAsType(source, R.id.order_details_ticket_tv, "field 'order_details_ticket_tv'", TextView.class);
        target.order_details_number_tv = Utils.findRequiredViewAsType(source, R.id.order_details_number_tv, "field 'order_details_number_tv'", TextView.class);
        target.order_details_pay_tv = Utils.findRequiredViewAsType(source, R.id.order_details_pay_tv, "field 'order_details_pay_tv'", TextView.class);
        target.order_details_ticketing_instructions_check = Utils.findRequiredViewAsType(source, R.id.order_details_ticketing_instructions_check, "field 'order_details_ticketing_instructions_check'", CheckBox.class);
        target.order_details_ticketing_instructions_tv = Utils.findRequiredViewAsType(source, R.id.order_details_ticketing_instructions_tv, "field 'order_details_ticketing_instructions_tv'", TextView.class);
        target.order_details_validity_period_ll = Utils.findRequiredViewAsType(source, R.id.order_details_validity_period_ll, "field 'order_details_validity_period_ll'", LinearLayout.class);
        target.order_details_pay_type_ll = Utils.findRequiredViewAsType(source, R.id.order_details_pay_type_ll, "field 'order_details_pay_type_ll'", LinearLayout.class);
        target.order_details_pay_type_tv = Utils.findRequiredViewAsType(source, R.id.order_details_pay_type_tv, "field 'order_details_pay_type_tv'", TextView.class);
        target.order_details_price_tv = Utils.findRequiredViewAsType(source, R.id.order_details_price_tv, "field 'order_details_price_tv'", TextView.class);
        target.order_details_cost_tv = Utils.findRequiredViewAsType(source, R.id.order_details_cost_tv, "field 'order_details_cost_tv'", TextView.class);
        target.order_details_period_tv = Utils.findRequiredViewAsType(source, R.id.order_details_period_tv, "field 'order_details_period_tv'", TextView.class);
        // The radio group and its two buttons are bound as separate fields, so code can read the
        // group's checked id or reach each button directly.
        target.order_details_pay_type_rg = Utils.findRequiredViewAsType(source, R.id.order_details_pay_type_rg, "field 'order_details_pay_type_rg'", RadioGroup.class);
        target.order_details_ccb_rb = Utils.findRequiredViewAsType(source, R.id.order_details_ccb_rb, "field 'order_details_ccb_rb'", RadioButton.class);
        target.order_details_alipay_rb = Utils.findRequiredViewAsType(source, R.id.order_details_alipay_rb, "field 'order_details_alipay_rb'", RadioButton.class);
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // Calling unbind again finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is cleared here, in the same order, so no view
        // reference outlives the binding.
        target.title_center_text = null;
        target.title_back_img = null;
        target.order_details_type_tv = null;
        target.order_details_ticket_tv = null;
        target.order_details_number_tv = null;
        target.order_details_pay_tv = null;
        target.order_details_ticketing_instructions_check = null;
        target.order_details_ticketing_instructions_tv = null;
        target.order_details_validity_period_ll = null;
        target.order_details_pay_type_ll = null;
        target.order_details_pay_type_tv = null;
        target.order_details_price_tv = null;
        target.order_details_cost_tv = null;
        target.order_details_period_tv = null;
        target.order_details_pay_type_rg = null;
        target.order_details_ccb_rb = null;
        target.order_details_alipay_rb = null;
    }
}
