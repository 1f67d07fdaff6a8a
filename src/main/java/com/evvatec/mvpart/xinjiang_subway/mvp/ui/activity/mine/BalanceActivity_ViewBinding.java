/*
 * Connects BalanceActivity's nine view fields to the views with matching ids and later releases
 * them: title bar, balance and month views, record list, refresh layout and empty placeholder. The
 * constructor looks up each id under the root view and casts it to the field's type, failing if a
 * view is missing or has another type. unbind nulls every field and may run only once, because it
 * clears its own target first.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private BalanceActivity target;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target, View source) {
    this.target = target;

    // Each id must exist in the activity_balance layout that BalanceActivity.initView returns.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.balance_time_iv = Utils.findRequiredViewAsType(source, R.id.balance_time_iv, "field 'balance_time_iv'", ImageView.class);
    target.balance_money_tv = Utils.findRequiredViewAsType(source, R.id.balance_money_tv, "field 'balance_money_tv'", TextView.class);
    target.balance_recharge_tv = Utils.findRequiredViewAsType(source, R.id.balance_recharge_tv, "field 'balance_recharge_tv'", TextView.class);
    target.balance_time_tv = Utils.findRequiredViewAsType(source, R.id.balance_time_tv, "field 'balance_time_tv'", TextView.class);
    target.balance_details_rv = Utils.findRequiredViewAsType(source, R.id.balance_details_rv, "field 'balance_details_rv'", RecyclerView.class);
    // Looked up as SmartRefreshLayout, so the layout must use that class for this id.
    target.balance_srl = Utils.findRequiredViewAsType(source, R.id.balance_srl, "field 'balance_srl'", SmartRefreshLayout.class);
    target.balance_no_data_rl = Utils.findRequiredViewAsType(source, R.id.balance_no_data_rl, "field 'balance_no_data_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // Throws on a second call, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.balance_time_iv = null;
    target.balance_money_tv = null;
    target.balance_recharge_tv = null;
    target.balance_time_tv = null;
    target.balance_details_rv = null;
    target.balance_srl = null;
    target.balance_no_data_rl = null;
  }
}
