/*
 * Attaches ChangePhoneNumberActivity's five view fields, including both the code button and the
 * code input, to views looked up by id in the source view, and nulls them again on unbind. The
 * one-argument constructor uses the activity window's decor view as the source. Each lookup throws
 * if the view is absent or not of the requested type, so a layout that drops one of these ids
 * fails at bind time.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class ChangePhoneNumberActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumberActivity target;

  public ChangePhoneNumberActivity_ViewBinding(ChangePhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneNumberActivity_ViewBinding(ChangePhoneNumberActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.change_phone_number_num_edt = Utils.findRequiredViewAsType(source, R.id.change_phone_number_num_edt, "field 'change_phone_number_num_edt'", EditText.class);
    target.change_phone_number_code_tv = Utils.findRequiredViewAsType(source, R.id.change_phone_number_code_tv, "field 'change_phone_number_code_tv'", TextView.class);
    target.change_phone_number_code_edt = Utils.findRequiredViewAsType(source, R.id.change_phone_number_code_edt, "field 'change_phone_number_code_edt'", EditText.class);
    target.change_phone_number_confirm_tv = Utils.findRequiredViewAsType(source, R.id.change_phone_number_confirm_tv, "field 'change_phone_number_confirm_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePhoneNumberActivity target = this.target;
    // Guards against unbinding twice: the first call clears target, and the second throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.change_phone_number_num_edt = null;
    target.change_phone_number_code_tv = null;
    target.change_phone_number_code_edt = null;
    target.change_phone_number_confirm_tv = null;
  }
}
