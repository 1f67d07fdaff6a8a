/*
 * Looks up the five views of RetrievePasswordActivity's layout by id, stores them in that
 * activity's fields, and clears them again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws when the id is missing from the layout or the view
 * has another type. A layout change that drops or retypes one of these views therefore fails as
 * soon as the activity is bound.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target, View source) {
    this.target = target;

    target.retrieve_password_back_iv = Utils.findRequiredViewAsType(source, R.id.retrieve_password_back_iv, "field 'retrieve_password_back_iv'", ImageView.class);
    target.retrieve_password_phone_edit = Utils.findRequiredViewAsType(source, R.id.retrieve_password_phone_edit, "field 'retrieve_password_phone_edit'", EditText.class);
    target.retrieve_password_code_tv = Utils.findRequiredViewAsType(source, R.id.retrieve_password_code_tv, "field 'retrieve_password_code_tv'", TextView.class);
    target.retrieve_password_code_edit = Utils.findRequiredViewAsType(source, R.id.retrieve_password_code_edit, "field 'retrieve_password_code_edit'", EditText.class);
    target.retrieve_password_ok_tv = Utils.findRequiredViewAsType(source, R.id.retrieve_password_ok_tv, "field 'retrieve_password_ok_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retrieve_password_back_iv = null;
    target.retrieve_password_phone_edit = null;
    target.retrieve_password_code_tv = null;
    target.retrieve_password_code_edit = null;
    target.retrieve_password_ok_tv = null;
  }
}
