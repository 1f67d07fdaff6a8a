/*
 * Connects AuthenticationActivity's four view fields to the views with matching ids and later
 * clears them. The constructor looks up each id under the given root view and casts it to the
 * field's type, failing if a view is missing or has another type. unbind nulls the fields and may
 * run only once.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.authentication_name_edt = Utils.findRequiredViewAsType(source, R.id.authentication_name_edt, "field 'authentication_name_edt'", EditText.class);
    target.authentication_id_card_edt = Utils.findRequiredViewAsType(source, R.id.authentication_id_card_edt, "field 'authentication_id_card_edt'", EditText.class);
    target.authentication_confirm_tv = Utils.findRequiredViewAsType(source, R.id.authentication_confirm_tv, "field 'authentication_confirm_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // target is nulled below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.authentication_name_edt = null;
    target.authentication_id_card_edt = null;
    target.authentication_confirm_tv = null;
  }
}
