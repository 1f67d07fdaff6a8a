/*
 * Connects SettingActivity to its layout: it looks up eleven views by id with ButterKnife's Utils
 * and writes them into the activity's package-visible fields, which initData and initListener then
 * use. unbind clears the same fields, so any code that touches them after unbind sees null. The
 * binding holds one activity reference, which unbind releases.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the whole content of the activity is in scope.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view is not
    // the expected class. So a renamed or retyped view fails here, at bind time.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.setting_change_password_rl = Utils.findRequiredViewAsType(source, R.id.setting_change_password_rl, "field 'setting_change_password_rl'", RelativeLayout.class);
    target.setting_set_pay_password_rl = Utils.findRequiredViewAsType(source, R.id.setting_set_pay_password_rl, "field 'setting_set_pay_password_rl'", RelativeLayout.class);
    target.setting_change_phone_rl = Utils.findRequiredViewAsType(source, R.id.setting_change_phone_rl, "field 'setting_change_phone_rl'", RelativeLayout.class);
    target.setting_clear_cache_rl = Utils.findRequiredViewAsType(source, R.id.setting_clear_cache_rl, "field 'setting_clear_cache_rl'", RelativeLayout.class);
    target.setting_clear_cache_tv = Utils.findRequiredViewAsType(source, R.id.setting_clear_cache_tv, "field 'setting_clear_cache_tv'", TextView.class);
    target.setting_logout_rl = Utils.findRequiredViewAsType(source, R.id.setting_logout_rl, "field 'setting_logout_rl'", RelativeLayout.class);
    target.privacy_policy_rl = Utils.findRequiredViewAsType(source, R.id.privacy_policy_rl, "field 'privacy_policy_rl'", RelativeLayout.class);
    target.privacy_policy_rl_two = Utils.findRequiredViewAsType(source, R.id.privacy_policy_rl_two, "field 'privacy_policy_rl_two'", RelativeLayout.class);
    target.apply_cancellation_account = Utils.findRequiredViewAsType(source, R.id.apply_cancellation_account, "field 'apply_cancellation_account'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws IllegalStateException because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound, and every field bound in the
    // constructor is released here.
    target.title_center_text = null;
    target.title_back_img = null;
    target.setting_change_password_rl = null;
    target.setting_set_pay_password_rl = null;
    target.setting_change_phone_rl = null;
    target.setting_clear_cache_rl = null;
    target.setting_clear_cache_tv = null;
    target.setting_logout_rl = null;
    target.privacy_policy_rl = null;
    target.privacy_policy_rl_two = null;
    target.apply_cancellation_account = null;
  }
}
