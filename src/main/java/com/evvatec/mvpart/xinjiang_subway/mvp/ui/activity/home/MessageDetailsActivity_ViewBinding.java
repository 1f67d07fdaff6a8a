/*
 * Assigns MessageDetailsActivity's title text, back image, title and time labels and content
 * WebView from the view tree by id, and sets them to null in unbind. The WebView is only
 * dereferenced here, not destroyed; destroying it is left to the activity's onDestroy.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    // Uses the window decor view as the search root, so binding must follow setting the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.message_details_title_tv = Utils.findRequiredViewAsType(source, R.id.message_details_title_tv, "field 'message_details_title_tv'", TextView.class);
    target.message_details_time_tv = Utils.findRequiredViewAsType(source, R.id.message_details_time_tv, "field 'message_details_time_tv'", TextView.class);
    // Each required lookup throws if the id is absent or the view has a different type, so the
    // layout must contain all five views.
    target.message_details_content_web = Utils.findRequiredViewAsType(source, R.id.message_details_content_web, "field 'message_details_content_web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailsActivity target = this.target;
    // Unbinding twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.message_details_title_tv = null;
    target.message_details_time_tv = null;
    target.message_details_content_web = null;
  }
}
