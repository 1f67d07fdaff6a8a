/*
 * Shows one category of messages, picked by the "type" intent extra ("1", "2" or "3"), as a paged
 * list with pull-to-refresh, load-more, tap-to-open and swipe-to-delete. Every request goes to the
 * presenter with a page number or a message id. Results come back through handleMessage: what 0
 * carries a loaded page and what 1 reports a deletion. Text messages arrive in showMessage. The
 * page counter is shared by these callbacks and the refresh listener, which keep it in step with
 * the rows held in mData.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.MessageBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.home.MessageListPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.MessageListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 消息列表
 */
public class MessageListActivity extends FloatingBaseActivity<MessageListPresenter> implements IView, View.OnClickListener {

    /**
     * Rows shown by the list. It is handed to the adapter when the adapter is created and changed
     * only in handleMessage, just before notifyDataSetChanged. Taps and deletes use their adapter
     * position as an index into it.
     */
    private List<MessageBean> mData = new ArrayList<>();
    private MessageListAdapter messageListAdapter;

    /**
     * Message category from the intent. It picks the title and which presenter list and delete
     * calls are used. Any value other than "1", "2" or "3" matches no case, so no request is made.
     */
    private String type = "";
    /**
     * One-based number of the last page requested, sent to the presenter as a string.
     */
    private int page = 1;

    /**
     * These views are assigned by MessageListActivity_ViewBinding from the layout returned by
     * initView.
     */
    ImageView title_back_img;
    TextView title_center_text;
    SmartRefreshLayout message_list_srl;
    SwipeMenuRecyclerView message_list_rv;
    RelativeLayout message_no_data_rl;


    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource for this screen. It must contain the five views that
        // MessageListActivity_ViewBinding looks up.
        return R.layout.activity_message_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        // The title first gets the same text as case "1", so a type that matches no case keeps
        // that title.
        title_center_text.setText("系统消息");
        title_back_img.setVisibility(View.VISIBLE);
        // Requests page 1 of the chosen category straight away; handleMessage handles the reply as
        // what 0.
        switch (type) {
            case "1":
                title_center_text.setText("系统消息");
                mPresenter.systemMsgList(Message.obtain(this, "msg"), page + "");
                break;
            case "2":
                title_center_text.setText("通知消息");
                mPresenter.noticeMsgList(Message.obtain(this, "msg"), page + "");
                break;
            case "3":
                title_center_text.setText("活动消息");
                mPresenter.activityMsgList(Message.obtain(this, "msg"), page + "");
                break;
        }

        // Wires up the swipe delete menu and the adapter over mData. initListener needs
        // messageListAdapter to exist, so it runs last.
        ArtUtils.configRecyclerView(message_list_rv, new LinearLayoutManager(this));
        message_list_rv.setSwipeMenuCreator(mSwipeMenuCreator); // 菜单创建器。
        message_list_rv.setSwipeMenuItemClickListener(mMenuItemClickListener); // 菜单点击监听。
        messageListAdapter = new MessageListAdapter(mData);
        message_list_rv.setAdapter(messageListAdapter);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        messageListAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Opens the detail screen with the same type and the tapped row's id, looked up in
                // mData by position.
                startActivity(new Intent(MessageListActivity.this, MessageDetailsActivity.class).
                        putExtra("type",type).putExtra("msgId",mData.get(position).getId()));
            }
        });

        // Load-more asks for the next page and refresh starts again at page 1. Both go to the
        // presenter call that matches type.
        message_list_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request. It is rolled back in handleMessage if the page
                // comes back empty, or in showMessage if the request reports a message instead.
                page++;
                switch (type) {
                    case "1":
                        mPresenter.systemMsgList(Message.obtain(MessageListActivity.this, "msg"), page + "");
                        break;
                    case "2":
                        mPresenter.noticeMsgList(Message.obtain(MessageListActivity.this, "msg"), page + "");
                        break;
                    case "3":
                        mPresenter.activityMsgList(Message.obtain(MessageListActivity.this, "msg"), page + "");
                        break;
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes handleMessage clear mData instead of appending to it.
                page = 1;
                switch (type) {
                    case "1":
                        mPresenter.systemMsgList(Message.obtain(MessageListActivity.this, "msg"), page + "");
                        break;
                    case "2":
                        mPresenter.noticeMsgList(Message.obtain(MessageListActivity.this, "msg"), page + "");
                        break;
                    case "3":
                        mPresenter.activityMsgList(Message.obtain(MessageListActivity.this, "msg"), page + "");
                        break;
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the user comes back to this screen, for example from the detail screen, the list
        // reloads from page 1 if a user is logged in. autoRefresh runs the onRefresh callback
        // above.
        if (LoginUserInfoUtil.isLogin()) {
            message_list_srl.autoRefresh();
        }
    }

    @Override
    public MessageListPresenter obtainPresenter() {
        // The presenter is built from the app component reached through this context.
        return new MessageListPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Ends whichever indicator is active so the layout does not keep spinning. For a
        // load-more, the page advanced in onLoadMore is taken back. For example, if page 3 fails
        // the counter returns to 2, so the next pull asks for page 3 again.
        if (message_list_srl.getState() == RefreshState.Refreshing) {
            message_list_srl.finishRefresh();
        }
        if (message_list_srl.getState() == RefreshState.Loading) {
            --page;
            message_list_srl.finishLoadMore();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // What 0 carries a page of MessageBean rows in obj; what 1 means a deletion succeeded.
        switch (message.what) {
            case 0:
                // The indicators are finished first so they stop even when the page comes back
                // empty.
                if (message_list_srl.getState() == RefreshState.Refreshing) {
                    message_list_srl.finishRefresh();
                }
                if (message_list_srl.getState() == RefreshState.Loading) {
                    message_list_srl.finishLoadMore();
                }
                List<MessageBean> data = (List<MessageBean>) message.obj;
                // Page 1 replaces the list and any later page is appended. An empty later page
                // takes the counter back by one. For example, a load-more for page 4 that returns
                // nothing leaves page at 3, so the next pull asks for page 4 again.
                if (page == 1) {
                    mData.clear();
                } else {
                    if (data.size() == 0) {
                        --page;
                    }
                }
                mData.addAll(data);
                // With no rows at all, the refresh layout is hidden and the empty-state view is
                // shown instead.
                if (mData.size() == 0) {
                    //如果没有数据
                    message_list_srl.setVisibility(View.GONE);
                    message_no_data_rl.setVisibility(View.VISIBLE);
                } else {
                    message_list_srl.setVisibility(View.VISIBLE);
                    message_no_data_rl.setVisibility(View.GONE);
                }

                // Redraws the whole list, since rows may have been cleared as well as added.
                messageListAdapter.notifyDataSetChanged();
                break;

            case 1:
                ArtUtils.makeText(this,"删除成功");
                // After a deletion the list is reloaded from page 1. handleMessage then replaces
                // it wholesale, which drops any later pages loaded before.
                page = 1;
                switch (type) {
                    case "1":
                        mPresenter.systemMsgList(Message.obtain(this, "msg"), page + "");
                        break;
                    case "2":
                        mPresenter.noticeMsgList(Message.obtain(this, "msg"), page + "");
                        break;
                    case "3":
                        mPresenter.activityMsgList(Message.obtain(this, "msg"), page + "");
                        break;
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, in initListener.
        if (v.getId() == R.id.title_back_img) {
            finish();
        }
    }


    /**
     * 菜单创建器。
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            // Width of the delete button: 90 dp converted to pixels for this screen's density.
            int width = ArtUtils.dip2px(MessageListActivity.this, 90);

            SwipeMenuItem deleteItem = new SwipeMenuItem(MessageListActivity.this)
                    .setBackground(R.color.red_color)
                    .setText("删除")
                    .setTextSize(17)
                    .setTextColor(ContextCompat.getColor(MessageListActivity.this, R.color.white))
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Every row gets the same single delete item on its right side; viewType is not
            // consulted.
            rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。

        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the swiped row before the delete request starts.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            // The position indexes mData to find the id to delete. On success the reply comes back
            // as what 1 in handleMessage.
            int position = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            switch (type) {
                case "1":
                    mPresenter.systemMsgDelete(Message.obtain(MessageListActivity.this, "msg"), mData.get(position).getId());
                    break;
                case "2":
                    mPresenter.noticeMsgDelete(Message.obtain(MessageListActivity.this, "msg"),mData.get(position).getId());

                    break;
                case "3":
                    mPresenter.activityMsgDelete(Message.obtain(MessageListActivity.this, "msg"), mData.get(position).getId());
                    break;
            }
        }
    };
}
