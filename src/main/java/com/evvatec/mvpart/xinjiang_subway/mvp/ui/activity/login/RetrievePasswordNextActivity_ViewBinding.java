package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

/**
 * Binds the four views of the new-password screen. A missing id or a wrong view type fails when
 * binding.
 */
public class RetrievePasswordNextActivity_ViewBinding implements Unbinder {
  private RetrievePasswordNextActivity target;

  public RetrievePasswordNextActivity_ViewBinding(RetrievePasswordNextActivity target) {
    // The one-argument form looks views up from the window's decor view, so the content view must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePasswordNextActivity_ViewBinding(RetrievePasswordNextActivity target,
      View source) {
    this.target = target;

    target.retrieve_password_next_back_iv = Utils.findRequiredViewAsType(source, R.id.retrieve_password_next_back_iv, "field 'retrieve_password_next_back_iv'", ImageView.class);
    target.retrieve_password_next_password_edit = Utils.findRequiredViewAsType(source, R.id.retrieve_password_next_password_edit, "field 'retrieve_password_next_password_edit'", EditText.class);
    target.retrieve_password_next_password2_edit = Utils.findRequiredViewAsType(source, R.id.retrieve_password_next_password2_edit, "field 'retrieve_password_next_password2_edit'", EditText.class);
    target.retrieve_password_next_ok_tv = Utils.findRequiredViewAsType(source, R.id.retrieve_password_next_ok_tv, "field 'retrieve_password_next_ok_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RetrievePasswordNextActivity target = this.target;
    // Unbinding twice throws. The fields are nulled so the views are not held after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retrieve_password_next_back_iv = null;
    target.retrieve_password_next_password_edit = null;
    target.retrieve_password_next_password2_edit = null;
    target.retrieve_password_next_ok_tv = null;
  }
}
