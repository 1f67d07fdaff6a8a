/*
 * Attaches CodeVerificationActivity's back button, phone label and code field to views found by
 * id, and clears those fields on unbind. The code field is looked up as a TextView, matching the
 * activity's field type. The one-argument constructor searches the activity's decor view, and a
 * missing or mistyped view makes the lookup throw.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class CodeVerificationActivity_ViewBinding implements Unbinder {
  private CodeVerificationActivity target;

  public CodeVerificationActivity_ViewBinding(CodeVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeVerificationActivity_ViewBinding(CodeVerificationActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.code_verification_phone_tv = Utils.findRequiredViewAsType(source, R.id.code_verification_phone_tv, "field 'code_verification_phone_tv'", TextView.class);
    target.code_verification_code_edt = Utils.findRequiredViewAsType(source, R.id.code_verification_code_edt, "field 'code_verification_code_edt'", TextView.class);
  }

  @Override
  public void unbind() {
    CodeVerificationActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.code_verification_phone_tv = null;
    target.code_verification_code_edt = null;
  }
}
