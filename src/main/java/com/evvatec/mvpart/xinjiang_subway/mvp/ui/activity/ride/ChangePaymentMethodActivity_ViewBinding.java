/*
 * Binds ChangePaymentMethodActivity's three view fields, including add_pay, by id and clears them
 * on unbind; the popup's views are not among them. The one-argument constructor searches the
 * window's decor view, and any missing or mistyped view throws at bind time.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class ChangePaymentMethodActivity_ViewBinding implements Unbinder {
  private ChangePaymentMethodActivity target;

  @UiThread
  public ChangePaymentMethodActivity_ViewBinding(ChangePaymentMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePaymentMethodActivity_ViewBinding(ChangePaymentMethodActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.add_pay = Utils.findRequiredViewAsType(source, R.id.add_pay, "field 'add_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePaymentMethodActivity target = this.target;
    // Unbind works only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.add_pay = null;
  }
}
