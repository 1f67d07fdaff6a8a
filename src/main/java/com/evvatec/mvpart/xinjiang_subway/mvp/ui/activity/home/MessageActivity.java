/*
 * Shows the signed-in user's message categories in a vertical RecyclerView and opens
 * MessageListActivity for the tapped entry. initData sets up the title bar and an adapter over
 * mData, then asks MessagePresenter for data. The presenter's reply comes back through
 * handleMessage, which refills mData in place and notifies the adapter. onRestart repeats the
 * request when a login exists, so coming back from the list screen refreshes the categories.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.MsgBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.home.MessagePresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MessageActivity extends FloatingBaseActivity<MessagePresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_right_im)
    ImageView title_right_im;
    @BindView(R.id.message_rv)
    RecyclerView message_rv;
    private MessageAdapter messageAdapter;
    /**
     * The adapter and the item-click handler share this list; it is cleared and refilled rather
     * than replaced, so the adapter always sees the same list instance.
     */
    private List<MsgBean> mData = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("消息");
        title_right_im.setImageResource(R.mipmap.icon_xx);
        title_back_img.setVisibility(View.VISIBLE);
        title_right_im.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(message_rv, new LinearLayoutManager(this));
        messageAdapter = new MessageAdapter(mData);
        message_rv.setAdapter(messageAdapter);

        // The "msg" argument travels with the Message to the presenter; the result arrives later
        // in handleMessage, not as a return value.
        mPresenter.message(Message.obtain(this, "msg"));
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        messageAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // position indexes mData directly, which lines up with the adapter because both
                // use the same list; the category's type is passed under the key "type".
                startActivity(new Intent(MessageActivity.this, MessageListActivity.class).putExtra("type", mData.get(position).getType()));

            }
        });
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                mData.clear();
                // Unchecked cast: obj is expected to hold a List<MsgBean> whenever what is 0; any
                // other what value is ignored.
                List<MsgBean> results = (List<MsgBean>) message.obj;
                mData.addAll(results);
                messageAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image registers this listener, so every other id falls to the empty
        // default.
        switch (v.getId()) {
            default:
                break;
            case R.id.title_back_img:
                MessageActivity.this.finish();
                break;
        }
    }

    @Override
    public MessagePresenter obtainPresenter() {
        return new MessagePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only for a logged-in user; otherwise the list keeps whatever it last showed.
        if (LoginUserInfoUtil.isLogin()) {
            mPresenter.message(Message.obtain(this, "msg"));
        }
    }
}
