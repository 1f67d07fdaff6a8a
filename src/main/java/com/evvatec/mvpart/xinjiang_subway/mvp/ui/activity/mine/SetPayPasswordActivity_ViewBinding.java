/*
 * Finds the five views of SetPayPasswordActivity by id through ButterKnife's Utils and assigns
 * them to the activity's package-visible fields, and unbind nulls them again. The one-argument
 * constructor searches from the window's decor view. unbind works only once: the second call
 * throws IllegalStateException because target is already null.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
  private SetPayPasswordActivity target;

  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
    // Uses the whole window as the search root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message if the id is missing
    // or the view is not the expected type.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.set_pay_password_phone_tv = Utils.findRequiredViewAsType(source, R.id.set_pay_password_phone_tv, "field 'set_pay_password_phone_tv'", TextView.class);
    target.set_pay_password_input_edt = Utils.findRequiredViewAsType(source, R.id.set_pay_password_input_edt, "field 'set_pay_password_input_edt'", EditText.class);
    target.set_pay_password_check_edt = Utils.findRequiredViewAsType(source, R.id.set_pay_password_check_edt, "field 'set_pay_password_check_edt'", EditText.class);
    target.set_pay_password_confirm_tv = Utils.findRequiredViewAsType(source, R.id.set_pay_password_confirm_tv, "field 'set_pay_password_confirm_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the null check instead of
    // touching the activity again.
    this.target = null;

    target.title_back_img = null;
    target.set_pay_password_phone_tv = null;
    target.set_pay_password_input_edt = null;
    target.set_pay_password_check_edt = null;
    target.set_pay_password_confirm_tv = null;
  }
}
