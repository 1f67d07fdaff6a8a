/*
 * Fills a message-list row with the title, the creation time, HTML-formatted content and a read
 * marker that is shown only for unread messages.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.MessageBean;

import me.jessyan.art.base.BaseHolder;

public class MessageListItemHolder extends BaseHolder<MessageBean> {

    TextView message_list_title_tv;
    View message_list_read;
    TextView message_list_content_tv;
    TextView message_list_time_tv;
    RelativeLayout item_message_list_rl;

    public MessageListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(MessageBean data, int position) {
        message_list_title_tv.setText(data.getTitle());
        message_list_time_tv.setText(data.getCreateTime());
        // Html.fromHtml turns markup in the content, such as <b> tags, into styled text, so the
        // tags are rendered instead of shown literally.
        message_list_content_tv.setText(Html.fromHtml(data.getContent()));
        if (data.isRead()) {
            message_list_read.setVisibility(View.GONE);
        } else {
            message_list_read.setVisibility(View.VISIBLE);
        }
    }
}
