/*
 * Shows the signed-in user's ride records in three lists: trips not yet paid, overtime trips, and
 * paid (completed) trips. Each request goes through the presenter's rode call, with the current
 * page number passed as a string. A successful reply arrives in handleMessage as a RodeV2Bean with
 * what == 0, and a failure arrives as text in showMessage. The unpaid and overtime lists are
 * replaced on every reply, while the completed list is paged: page 1 replaces it and later pages
 * are appended. The page field is shared by the refresh and load-more listeners, onRestart and
 * both reply handlers, which step it back when a load fails or returns nothing.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RodeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RodeV2Bean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.MyItineraryPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.CompletedTripAdapter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.UnfinishedTripAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 我的行程
 */
public class MyItineraryActivity extends FloatingBaseActivity<MyItineraryPresenter> implements IView, View.OnClickListener {

    /**
     * These view fields are package-visible so MyItineraryActivity_ViewBinding can assign them
     * from the layout, and that class sets them to null again on unbind.
     */
    TextView title_center_text;
    ImageView title_back_img;

    LinearLayout my_itinerary_unfinished_ll;
    RecyclerView my_itinerary_unfinished_trip_rv;

    RecyclerView my_itinerary_completed_trip_rv;

    LinearLayout my_over_time_ll;
    RecyclerView my_over_time_trip_rv;

    SmartRefreshLayout my_itinerary_srl;

    RelativeLayout my_itinerary_no_data_rl;

    private UnfinishedTripAdapter unfinishedTripAdapter;
    /**
     * Overtime rows reuse the unfinished-trip adapter type, with each adapter given its own list.
     */
    private UnfinishedTripAdapter overTimeAdapter;
    private CompletedTripAdapter completedTripAdapter;
    /**
     * These lists are handed to the adapters in initData, and handleMessage changes them in place
     * with clear and addAll before notifying the matching adapter.
     */
    private List<RodeBean> mUnfinished = new ArrayList<>();
    private List<RodeBean> mOverTime = new ArrayList<>();
    private List<RodeBean> mCompleted = new ArrayList<>();
    /**
     * One-based page of completed trips most recently requested, sent to the presenter as a
     * string.
     */
    private int page = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_itinerary;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("乘车记录");
        title_back_img.setVisibility(View.VISIBLE);

        //初始化未出行列表
        ArtUtils.configRecyclerView(my_itinerary_unfinished_trip_rv, new LinearLayoutManager(this));
        //初始化已完成列表
        ArtUtils.configRecyclerView(my_itinerary_completed_trip_rv, new LinearLayoutManager(this));
        //初始化已超时列表
        ArtUtils.configRecyclerView(my_over_time_trip_rv, new LinearLayoutManager(this));

        // Each adapter is paired with one list, and the click listeners in initListener index that
        // same list by the tapped position.
        unfinishedTripAdapter = new UnfinishedTripAdapter(mUnfinished);
        my_itinerary_unfinished_trip_rv.setAdapter(unfinishedTripAdapter);
        overTimeAdapter = new UnfinishedTripAdapter(mOverTime);
        my_over_time_trip_rv.setAdapter(overTimeAdapter);
        completedTripAdapter = new CompletedTripAdapter(mCompleted);
        my_itinerary_completed_trip_rv.setAdapter(completedTripAdapter);
        //获取乘车记录
        mPresenter.rode(Message.obtain(this, "msg"), page+"");
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);

        // Tapping a completed row opens ItineraryDetailsActivity with type "0" and the order
        // number taken from mCompleted at the tapped position.
        completedTripAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                //type 0--已完成 1--未出行 2--已超时
                startActivity(new Intent(MyItineraryActivity.this, ItineraryDetailsActivity.class).putExtra("type", "0")
                .putExtra("orderNo", mCompleted.get(position).getOrderNo()));
            }
        });

        // Unpaid rows open the same details screen with type "1" and the order number from
        // mUnfinished.
        unfinishedTripAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                //type 0--已完成 1--未出行 2--已超时
                startActivity(new Intent(MyItineraryActivity.this, ItineraryDetailsActivity.class).putExtra("type", "1")
                 .putExtra("orderNo", mUnfinished.get(position).getOrderNo()));
            }
        });

        // Overtime rows open the details screen with type "2" and the order number from mOverTime.
        overTimeAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                //type 0--已完成 1--未出行 2--已超时
                startActivity(new Intent(MyItineraryActivity.this, ItineraryDetailsActivity.class).putExtra("type", "2")
                 .putExtra("orderNo", mOverTime.get(position).getOrderNo()));
            }
        });

        //刷新和加载更多
        my_itinerary_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. If that page fails, showMessage
                // subtracts one, and if it comes back with no paid trips, handleMessage does. For
                // example, at page 2 a load more asks for page 3, and an empty answer leaves page
                // at 2 so the next try repeats page 3.
                page += 1;
                mPresenter.rode(Message.obtain(MyItineraryActivity.this, "msg"), page+"");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes handleMessage clear the completed list instead of
                // appending to it.
                page = 1;
                mPresenter.rode(Message.obtain(MyItineraryActivity.this, "msg"), page+"");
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
    public void showMessage(String message) {
        // A null message throws here before the snackbar or any state change.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // This ends whichever gesture is pending. Requests started from initData or onRestart do
        // not put the layout into a refreshing or loading state, so for them only the snackbar
        // appears.
        if (my_itinerary_srl.getState() == RefreshState.Refreshing) my_itinerary_srl.finishRefresh();
        if (my_itinerary_srl.getState() == RefreshState.Loading) {
            page -= 1;
            my_itinerary_srl.finishLoadMore();
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only replies with what == 0 are handled, and any other message is ignored.
        if(message.what == 0){
            // These two lists are cleared on every reply, whatever the page, so their sections
            // show only the latest reply's lists.
            mUnfinished.clear();
            mOverTime.clear();
            if (my_itinerary_srl.getState() == RefreshState.Refreshing) my_itinerary_srl.finishRefresh();
            if (my_itinerary_srl.getState() == RefreshState.Loading) my_itinerary_srl.finishLoadMore();
            RodeV2Bean rode = (RodeV2Bean) message.obj;
            mUnfinished.addAll(rode.getNotPayList());
            unfinishedTripAdapter.notifyDataSetChanged();
            // The unpaid section is hidden when the reply holds no unpaid trips and shown
            // otherwise.
            if(mUnfinished == null || mUnfinished.size() == 0){
                my_itinerary_unfinished_ll.setVisibility(View.GONE);
            } else {
                my_itinerary_unfinished_ll.setVisibility(View.VISIBLE);
            }
            mOverTime.addAll(rode.getOvertimeList());
            overTimeAdapter.notifyDataSetChanged();
            // The overtime section follows the same rule, hidden when the overtime list came back
            // empty.
            if(mOverTime == null || mOverTime.size() == 0){
                my_over_time_ll.setVisibility(View.GONE);
            } else {
                my_over_time_ll.setVisibility(View.VISIBLE);
            }

            // Page 1 replaces the completed list and a later page is appended. If a later page
            // holds no paid trips, the page number steps back so the next load more asks for it
            // again.
            if(page == 1){
                mCompleted.clear();
            } else {
                if(rode.getPayedList().size() == 0){
                    page = page - 1;
                }
            }
            mCompleted.addAll(rode.getPayedList());
            completedTripAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back image is registered with this listener, and tapping it closes the screen.
        switch (view.getId()){
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    @Override
    public MyItineraryPresenter obtainPresenter() {
        return new MyItineraryPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads page 1 when a user is logged in. This replaces any
        // appended completed pages with the first page only.
        if(LoginUserInfoUtil.isLogin()){
            page = 1;
            mPresenter.rode(Message.obtain(this, "msg"), page+"");
        }
    }
}
