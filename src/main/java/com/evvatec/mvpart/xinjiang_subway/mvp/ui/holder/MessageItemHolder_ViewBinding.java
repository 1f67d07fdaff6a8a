/*
 * Binds the icon, title, unread marker, time and content views of a message row to the holder and
 * nulls all five on unbind. The constructor must finish before setData uses these fields.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class MessageItemHolder_ViewBinding implements Unbinder {
  private MessageItemHolder target;

  public MessageItemHolder_ViewBinding(MessageItemHolder target, View source) {
    this.target = target;

    target.item_message_icon_iv = Utils.findRequiredViewAsType(source, R.id.item_message_icon_iv, "field 'item_message_icon_iv'", ImageView.class);
    target.item_message_title_tv = Utils.findRequiredViewAsType(source, R.id.item_message_title_tv, "field 'item_message_title_tv'", TextView.class);
    // The unread marker is looked up as a plain View with no type check, because the holder only
    // changes its visibility.
    target.item_message_read = Utils.findRequiredView(source, R.id.item_message_read, "field 'item_message_read'");
    target.item_message_time_tv = Utils.findRequiredViewAsType(source, R.id.item_message_time_tv, "field 'item_message_time_tv'", TextView.class);
    target.item_message_content_tv = Utils.findRequiredViewAsType(source, R.id.item_message_content_tv, "field 'item_message_content_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageItemHolder target = this.target;
    // Unbind works once; calling it again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_message_icon_iv = null;
    target.item_message_title_tv = null;
    target.item_message_read = null;
    target.item_message_time_tv = null;
    target.item_message_content_tv = null;
  }
}
