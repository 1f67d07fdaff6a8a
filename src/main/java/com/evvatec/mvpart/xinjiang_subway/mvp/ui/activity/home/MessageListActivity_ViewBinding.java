/*
 * Connects the activity's view fields to views in its layout by id and can later clear them again.
 * The one-argument constructor searches the activity window's decor view, and the two-argument
 * form searches any given root. Each lookup fails if no view of the expected type has that id.
 * unbind sets the fields to null and may run only once, because a second call finds target already
 * null and throws.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MessageListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private MessageListActivity target;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.message_list_srl = Utils.findRequiredViewAsType(source, R.id.message_list_srl, "field 'message_list_srl'", SmartRefreshLayout.class);
    target.message_list_rv = Utils.findRequiredViewAsType(source, R.id.message_list_rv, "field 'message_list_rv'", SwipeMenuRecyclerView.class);
    target.message_no_data_rl = Utils.findRequiredViewAsType(source, R.id.message_no_data_rl, "field 'message_no_data_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.message_list_srl = null;
    target.message_list_rv = null;
    target.message_no_data_rl = null;
  }
}
