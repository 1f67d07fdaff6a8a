/*
 * Assigns UserAgreementActivity's title text, back icon, image and WebView from one root view.
 * Every lookup is required, so a missing id or a view of another type throws while this object is
 * being built. The binding attaches no listeners, so unbind only clears the four fields. Clearing
 * them makes the activity's own null checks on its WebView skip work. A second unbind throws
 * IllegalStateException.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.RoundAngleImageView;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.user_agreement_img_iv = Utils.findRequiredViewAsType(source, R.id.user_agreement_img_iv, "field 'user_agreement_img_iv'", RoundAngleImageView.class);
    target.user_agreement_web = Utils.findRequiredViewAsType(source, R.id.user_agreement_web, "field 'user_agreement_web'", WebView.class);
  }

  @Override
  public void unbind() {
    UserAgreementActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated call fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.user_agreement_img_iv = null;
    target.user_agreement_web = null;
  }
}
