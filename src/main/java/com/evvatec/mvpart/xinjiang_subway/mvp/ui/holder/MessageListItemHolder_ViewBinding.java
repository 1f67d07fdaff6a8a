/*
 * Looks up the title, read marker, content, time and container views of a message-list row and
 * stores them on the holder. Unbind nulls each one and can run only once.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class MessageListItemHolder_ViewBinding implements Unbinder {
  private MessageListItemHolder target;

  public MessageListItemHolder_ViewBinding(MessageListItemHolder target, View source) {
    this.target = target;

    target.message_list_title_tv = Utils.findRequiredViewAsType(source, R.id.message_list_title_tv, "field 'message_list_title_tv'", TextView.class);
    // The read marker is fetched as a plain View because only its visibility is changed.
    target.message_list_read = Utils.findRequiredView(source, R.id.message_list_read, "field 'message_list_read'");
    target.message_list_content_tv = Utils.findRequiredViewAsType(source, R.id.message_list_content_tv, "field 'message_list_content_tv'", TextView.class);
    target.message_list_time_tv = Utils.findRequiredViewAsType(source, R.id.message_list_time_tv, "field 'message_list_time_tv'", TextView.class);
    // Each required lookup throws if the layout lacks the id or the view has another type. A
    // layout change that drops the container therefore fails as soon as the row is created.
    target.item_message_list_rl = Utils.findRequiredViewAsType(source, R.id.item_message_list_rl, "field 'item_message_list_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_list_title_tv = null;
    target.message_list_read = null;
    target.message_list_content_tv = null;
    target.message_list_time_tv = null;
    target.item_message_list_rl = null;
  }
}
