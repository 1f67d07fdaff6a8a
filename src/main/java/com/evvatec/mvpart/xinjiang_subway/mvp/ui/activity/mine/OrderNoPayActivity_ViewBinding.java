/*
 * Binds the order-payment activity's views to its fields and later releases them. The one-argument
 * constructor searches the activity's window, and the two-argument constructor searches any given
 * root view. Both fill the same 17 fields, and unbind nulls those same 17 fields. The binding
 * keeps the activity in target from construction until unbind, and unbind may run only once.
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

public class OrderNoPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. The constructor sets it and unbind clears it, and unbind
   * reads its null value as the sign that bindings were already cleared.
   */
  private OrderNoPayActivity target;

  /**
   * Uses the decor view as the root, so every id is searched in the whole window content. The
   * activity's layout must already be set, or the required lookups below fail.
   */
  public OrderNoPayActivity_ViewBinding(OrderNoPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception carrying the quoted field description if the id is missing
   * under source or the view is not of the given class. Removing or retyping one of these views in
   * the layout therefore breaks construction rather than leaving a null field.
   */
  public OrderNoPayActivity_ViewBinding(OrderNoPayActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.order_no_pay_ticket_tv = Utils.findRequiredViewAsType(source, R.id.order_no_pay_ticket_tv, "field 'order_no_pay_ticket_tv'", TextView.class);
    target.order_no_pay_type_tv = Utils.findRequiredViewAsType(source, R.id.order_no_pay_type_tv, "field 'order_no_pay_type_tv'", TextView.class);
    target.order_no_pay_price_tv = Utils.findRequiredViewAsType(source, R.id.order_no_pay_price_tv, "field 'order_no_pay_price_tv'", TextView.class);
    target.order_no_pay_cost_tv = Utils.findRequiredViewAsType(source, R.id.order_no_pay_cost_tv, "field 'order_no_pay_cost_tv'", TextView.class);
    target.order_no_pay_pay_type_tv = Utils.findRequiredViewAsType(source, R.id.order_no_pay_pay_type_tv, "field 'order_no_pay_pay_type_tv'", TextView.class);
    target.order_no_pay_ticketing_instructions_check = Utils.findRequiredViewAsType(source, R.id.order_no_pay_ticketing_instructions_check, "field 'order_no_pay_ticketing_instructions_check'", CheckBox.class);
    target.order_no_pay_ticketing_instructions_tv = Utils.findRequiredViewAsType(source, R.id.order_no_pay_ticketing_instructions_tv, "field 'order_no_pay_ticketing_instructions_tv'", TextView.class);
    target.order_no_pay_order_cancel_tv = Utils.findRequiredViewAsType(source, R.id.order_no_pay_order_cancel_tv, "field 'order_no_pay_order_cancel_tv'", TextView.class);
    target.order_no_pay_order_pay_tv = Utils.findRequiredViewAsType(source, R.id.order_no_pay_order_pay_tv, "field 'order_no_pay_order_pay_tv'", TextView.class);
    target.order_no_pay_remaining_time_tv = Utils.findRequiredViewAsType(source, R.id.order_no_pay_remaining_time_tv, "field 'order_no_pay_remaining_time_tv'", TextView.class);
    target.order_no_pay_Period_tv = Utils.findRequiredViewAsType(source, R.id.order_no_pay_Period_tv, "field 'order_no_pay_Period_tv'", TextView.class);
    target.order_no_pay_Period_ll = Utils.findRequiredViewAsType(source, R.id.order_no_pay_Period_ll, "field 'order_no_pay_Period_ll'", LinearLayout.class);
    // The radio group and its two buttons are bound separately, so the activity can read the
    // group's selection and also reach each button directly.
    target.order_no_pay_pay_type_rg = Utils.findRequiredViewAsType(source, R.id.order_no_pay_pay_type_rg, "field 'order_no_pay_pay_type_rg'", RadioGroup.class);
    target.order_no_pay_ccb_rb = Utils.findRequiredViewAsType(source, R.id.order_no_pay_ccb_rb, "field 'order_no_pay_ccb_rb'", RadioButton.class);
    target.order_no_pay_alipay_rb = Utils.findRequiredViewAsType(source, R.id.order_no_pay_alipay_rb, "field 'order_no_pay_alipay_rb'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local and the field is cleared before the views are released. A
    // repeated call then sees null and throws instead of nulling fields twice.
    OrderNoPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected after the activity lets go of the
    // binding. No listeners were set here, so there is nothing else to remove.
    target.title_center_text = null;
    target.title_back_img = null;
    target.order_no_pay_ticket_tv = null;
    target.order_no_pay_type_tv = null;
    target.order_no_pay_price_tv = null;
    target.order_no_pay_cost_tv = null;
    target.order_no_pay_pay_type_tv = null;
    target.order_no_pay_ticketing_instructions_check = null;
    target.order_no_pay_ticketing_instructions_tv = null;
    target.order_no_pay_order_cancel_tv = null;
    target.order_no_pay_order_pay_tv = null;
    target.order_no_pay_remaining_time_tv = null;
    target.order_no_pay_Period_tv = null;
    target.order_no_pay_Period_ll = null;
    target.order_no_pay_pay_type_rg = null;
    target.order_no_pay_ccb_rb = null;
    target.order_no_pay_alipay_rb = null;
  }
}
