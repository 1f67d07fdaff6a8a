/*
 * Connects the redeem screen's fields to its views and later disconnects them. The constructors
 * look up each of the eight views by id in a source view and assign it to the matching field.
 * unbind clears those fields and the stored target, so the activity no longer holds the views.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class RedeemActivity_ViewBinding implements Unbinder {
  private RedeemActivity target;

  @UiThread
  public RedeemActivity_ViewBinding(RedeemActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemActivity_ViewBinding(RedeemActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the quoted field
    // name appears in that error.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.redeem_integral_tv = Utils.findRequiredViewAsType(source, R.id.redeem_integral_tv, "field 'redeem_integral_tv'", TextView.class);
    target.redeem_down_iv = Utils.findRequiredViewAsType(source, R.id.redeem_down_iv, "field 'redeem_down_iv'", ImageView.class);
    target.redeem_num_tv = Utils.findRequiredViewAsType(source, R.id.redeem_num_tv, "field 'redeem_num_tv'", TextView.class);
    target.redeem_add_iv = Utils.findRequiredViewAsType(source, R.id.redeem_add_iv, "field 'redeem_add_iv'", ImageView.class);
    target.redeem_ok_tv = Utils.findRequiredViewAsType(source, R.id.redeem_ok_tv, "field 'redeem_ok_tv'", TextView.class);
    target.redeem_content_web = Utils.findRequiredViewAsType(source, R.id.redeem_content_web, "field 'redeem_content_web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.redeem_integral_tv = null;
    target.redeem_down_iv = null;
    target.redeem_num_tv = null;
    target.redeem_add_iv = null;
    target.redeem_ok_tv = null;
    target.redeem_content_web = null;
  }
}
