/*
 * Finds the title, back icon and row views of MyAccountActivity under a root view and writes them
 * into the activity's fields, as a ButterKnife Unbinder. unbind later nulls the same fields. No
 * click listeners are attached here, because the activity sets up its own click handling in
 * initListener, so unbind has no listener to detach.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Defaulting the root to the window's decor view means the content layout must already be
    // inflated before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // class, and the message names the field. So every row id here must exist in
    // activity_my_account.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.my_account_my_card_rl = Utils.findRequiredViewAsType(source, R.id.my_account_my_card_rl, "field 'my_account_my_card_rl'", RelativeLayout.class);
    target.my_account_subway_ticket_rl = Utils.findRequiredViewAsType(source, R.id.my_account_subway_ticket_rl, "field 'my_account_subway_ticket_rl'", RelativeLayout.class);
    target.my_account_ticket_purchase_rl = Utils.findRequiredViewAsType(source, R.id.my_account_ticket_purchase_rl, "field 'my_account_ticket_purchase_rl'", RelativeLayout.class);
    target.my_account_sign_record_rl = Utils.findRequiredViewAsType(source, R.id.my_account_sign_record_rl, "field 'my_account_sign_record_rl'", RelativeLayout.class);
    target.time_card_rl = Utils.findRequiredViewAsType(source, R.id.time_card_rl, "field 'time_card_rl'", RelativeLayout.class);
    target.my_account_balance_rl = Utils.findRequiredViewAsType(source, R.id.my_account_balance_rl, "field 'my_account_balance_rl'", RelativeLayout.class);
    target.my_account_integral_rl = Utils.findRequiredViewAsType(source, R.id.my_account_integral_rl, "field 'my_account_integral_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.my_account_my_card_rl = null;
    target.my_account_subway_ticket_rl = null;
    target.my_account_ticket_purchase_rl = null;
    target.my_account_sign_record_rl = null;
    target.time_card_rl = null;
    target.my_account_balance_rl = null;
    target.my_account_integral_rl = null;
  }
}
