/*
 * Lists MsgBean entries through DefaultAdapter, inflating item_message per row and wrapping it in
 * a MessageItemHolder. It differs from MessageListAdapter in bean type, layout and holder. No
 * context is kept, and viewType is ignored.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.MsgBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder.MessageItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 *  消息适配器
 */
public class MessageAdapter extends DefaultAdapter<MsgBean> {

    public MessageAdapter(List<MsgBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<MsgBean> getHolder(View v, int viewType) {
        return new MessageItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_message;
    }
}
