/*
 * Assigns twelve view fields of LoginActivity from the window's decor view or from a supplied
 * root, and nulls them on unbind. Each lookup uses findRequiredViewAsType, which throws if the id
 * is missing from the layout or the view has a different type. A layout change that drops or
 * retypes one of these ids therefore fails here at binding time rather than at the view's first
 * use.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root of the whole window, so every id is searched there. The content
    // view must already be set, or every lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // LoginActivity's initData and initListener call methods on these fields, so this constructor
    // has to run before them or they hit null.
    this.target = target;

    target.login_back_iv = Utils.findRequiredViewAsType(source, R.id.login_back_iv, "field 'login_back_iv'", ImageView.class);
    target.login_phone_edit = Utils.findRequiredViewAsType(source, R.id.login_phone_edit, "field 'login_phone_edit'", EditText.class);
    target.login_code_ll = Utils.findRequiredViewAsType(source, R.id.login_code_ll, "field 'login_code_ll'", LinearLayout.class);
    target.login_code_tv = Utils.findRequiredViewAsType(source, R.id.login_code_tv, "field 'login_code_tv'", TextView.class);
    target.login_code_edit = Utils.findRequiredViewAsType(source, R.id.login_code_edit, "field 'login_code_edit'", EditText.class);
    target.login_password_edit = Utils.findRequiredViewAsType(source, R.id.login_password_edit, "field 'login_password_edit'", EditText.class);
    target.login_method_check = Utils.findRequiredViewAsType(source, R.id.login_method_check, "field 'login_method_check'", CheckBox.class);
    target.login_forget_tv = Utils.findRequiredViewAsType(source, R.id.login_forget_tv, "field 'login_forget_tv'", TextView.class);
    target.login_ok_tv = Utils.findRequiredViewAsType(source, R.id.login_ok_tv, "field 'login_ok_tv'", TextView.class);
    target.login_register_tv = Utils.findRequiredViewAsType(source, R.id.login_register_tv, "field 'login_register_tv'", TextView.class);
    target.login_register_agreement_tv = Utils.findRequiredViewAsType(source, R.id.login_register_agreement_tv, "field 'login_register_agreement_tv'", TextView.class);
    target.login_alipay_iv = Utils.findRequiredViewAsType(source, R.id.login_alipay_iv, "field 'login_alipay_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any code that reads them
    // after this sees null.
    target.login_back_iv = null;
    target.login_phone_edit = null;
    target.login_code_ll = null;
    target.login_code_tv = null;
    target.login_code_edit = null;
    target.login_password_edit = null;
    target.login_method_check = null;
    target.login_forget_tv = null;
    target.login_ok_tv = null;
    target.login_register_tv = null;
    target.login_register_agreement_tv = null;
    target.login_alipay_iv = null;
  }
}
