/*
 * Binds the four annotated view fields of SelectPaymentMethodActivity by id and clears them again.
 * The one-argument constructor searches the activity's window decor view, while the two-argument
 * form searches any given root. Each lookup fails if the id is missing or the view has another
 * type. unbind works once: it drops the activity reference first, and a second call throws.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class SelectPaymentMethodActivity_ViewBinding implements Unbinder {
  private SelectPaymentMethodActivity target;

  @UiThread
  public SelectPaymentMethodActivity_ViewBinding(SelectPaymentMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPaymentMethodActivity_ViewBinding(SelectPaymentMethodActivity target,
      View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.select_payment_method_alipay_rl = Utils.findRequiredViewAsType(source, R.id.select_payment_method_alipay_rl, "field 'select_payment_method_alipay_rl'", RelativeLayout.class);
    target.select_payment_method_ccbpay_rl = Utils.findRequiredViewAsType(source, R.id.select_payment_method_ccbpay_rl, "field 'select_payment_method_ccbpay_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectPaymentMethodActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly rather than
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.select_payment_method_alipay_rl = null;
    target.select_payment_method_ccbpay_rl = null;
  }
}
