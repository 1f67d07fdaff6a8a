/*
 * Links PhoneVerificationActivity's four view fields to views under a root view and releases them.
 * Each lookup fails with an exception naming the field if the id is missing or the view has
 * another class. unbind nulls the four fields and clears target, and it throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class PhoneVerificationActivity_ViewBinding implements Unbinder {
  private PhoneVerificationActivity target;

  public PhoneVerificationActivity_ViewBinding(PhoneVerificationActivity target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneVerificationActivity_ViewBinding(PhoneVerificationActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.phone_verification_title_tv = Utils.findRequiredViewAsType(source, R.id.phone_verification_title_tv, "field 'phone_verification_title_tv'", TextView.class);
    target.phone_verification_phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_verification_phone_tv, "field 'phone_verification_phone_tv'", TextView.class);
    target.phone_verification_code_tv = Utils.findRequiredViewAsType(source, R.id.phone_verification_code_tv, "field 'phone_verification_code_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.phone_verification_title_tv = null;
    target.phone_verification_phone_tv = null;
    target.phone_verification_code_tv = null;
  }
}
