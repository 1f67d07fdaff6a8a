/*
 * Binds the payment screen's title, back arrow and three option rows to its fields by id; unbind
 * clears the five fields and the stored target.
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

public class SelectPaymentTypeActivity_ViewBinding implements Unbinder {
  private SelectPaymentTypeActivity target;

  @UiThread
  public SelectPaymentTypeActivity_ViewBinding(SelectPaymentTypeActivity target) {
    // Searches from the window's decor view, which requires the content view to be set before
    // construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPaymentTypeActivity_ViewBinding(SelectPaymentTypeActivity target, View source) {
    this.target = target;

    // Each of the five lookups throws if its id is missing or the view is not of the named class,
    // and the quoted field name labels the error.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.select_payment_bank_card_rl = Utils.findRequiredViewAsType(source, R.id.select_payment_bank_card_rl, "field 'select_payment_bank_card_rl'", RelativeLayout.class);
    target.select_payment_alipay_rl = Utils.findRequiredViewAsType(source, R.id.select_payment_alipay_rl, "field 'select_payment_alipay_rl'", RelativeLayout.class);
    target.select_payment_balance_rl = Utils.findRequiredViewAsType(source, R.id.select_payment_balance_rl, "field 'select_payment_balance_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPaymentTypeActivity target = this.target;
    // A repeated unbind throws IllegalStateException because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.select_payment_bank_card_rl = null;
    target.select_payment_alipay_rl = null;
    target.select_payment_balance_rl = null;
  }
}
