/*
 * Fills a message row with a category title and icon chosen by the message type. It also shows the
 * message title as the content, the message time and an unread dot.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.MsgBean;

import me.jessyan.art.base.BaseHolder;

public class MessageItemHolder extends BaseHolder<MsgBean> {

    ImageView item_message_icon_iv;
    TextView item_message_title_tv;
    View item_message_read;
    TextView item_message_time_tv;
    TextView item_message_content_tv;

    public MessageItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(MsgBean data, int position) {
        // Types "1", "2" and "3" set the matching title and icon. Any other type leaves both as
        // they were last set on this holder, and a null type throws.
        switch (data.getType()) {
            case "1":// 系统消息
                item_message_title_tv.setText("系统消息");
                item_message_icon_iv.setImageResource(R.mipmap.icon_xtxx);
                break;
            case "2"://通知消息
                item_message_title_tv.setText("通知消息");
                item_message_icon_iv.setImageResource(R.mipmap.icon_tzxx);
                break;
            case "3"://活动消息
                item_message_title_tv.setText("活动消息");
                item_message_icon_iv.setImageResource(R.mipmap.icon_hdxx);
                break;
        }
        item_message_content_tv.setText(data.getTitle());
        item_message_time_tv.setText(data.getTime());
        // The dot is removed with GONE when nothing is unread, so it takes no space in the row.
        if (data.isExisNotRead()) {
            item_message_read.setVisibility(View.VISIBLE);
        } else {
            item_message_read.setVisibility(View.GONE);
        }
    }
}
