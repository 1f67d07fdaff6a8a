/*
 * Lists MessageBean entries through DefaultAdapter: item_message_list is inflated for each row and
 * getHolder wraps it in a MessageListItemHolder. Unlike MessageAdapter, it binds MessageBean
 * rather than MsgBean, and viewType is ignored, so all rows look alike.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.MessageBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.MessageListItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  消息列表适配器
 */
public class MessageListAdapter extends DefaultAdapter<MessageBean> {

    public MessageListAdapter(List<MessageBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<MessageBean> getHolder(View v, int viewType) {
        return new MessageListItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_message_list;
    }
}
