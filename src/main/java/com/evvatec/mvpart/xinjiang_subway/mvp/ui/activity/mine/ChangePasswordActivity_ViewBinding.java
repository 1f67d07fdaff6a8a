/*
 * Attaches ChangePasswordActivity's four view fields to views found by id and detaches them again
 * on unbind. The one-argument constructor searches the activity window's decor view, so the
 * content view must already be set. Each lookup throws if the id is missing or the view has the
 * wrong type.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.change_password_input_edt = Utils.findRequiredViewAsType(source, R.id.change_password_input_edt, "field 'change_password_input_edt'", EditText.class);
    target.change_password_check_edt = Utils.findRequiredViewAsType(source, R.id.change_password_check_edt, "field 'change_password_check_edt'", EditText.class);
    target.change_password_confirm_tv = Utils.findRequiredViewAsType(source, R.id.change_password_confirm_tv, "field 'change_password_confirm_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // unbind is one-shot: a second call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.change_password_input_edt = null;
    target.change_password_check_edt = null;
    target.change_password_confirm_tv = null;
  }
}
