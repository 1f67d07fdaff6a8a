/*
 * Fills MessageActivity's title text, two title images and RecyclerView fields by view id, and
 * clears them again in unbind. No listeners are attached here, so the activity wires up its own
 * clicks.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Lookups start at the window decor view, so the content view must already be set; a missing
    // id makes findRequiredViewAsType throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_right_im = Utils.findRequiredViewAsType(source, R.id.title_right_im, "field 'title_right_im'", ImageView.class);
    target.message_rv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'message_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.title_right_im = null;
    target.message_rv = null;
  }
}
