/*
 * Shows a paged list of information items that the presenter fetches, with pull-to-refresh and
 * load-more through a SmartRefreshLayout. initData reads the "type" and "name" extras, sets the
 * title, attaches the adapter to mData and requests page 1. The refresh listener either resets or
 * advances page and requests again. Each result comes back to handleMessage with what 0, which
 * replaces or appends to mData and switches between the list and the empty view. showMessage
 * closes any running refresh or load and steps page back during a load-more, and tapping a row
 * opens the detail screen with that item's id.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.ExploreBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.home.ExplorePresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.ExploreListAdapter;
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

public class ExploreActivity extends FloatingBaseActivity<ExplorePresenter> implements IView, View.OnClickListener {
    /**
     * The adapter holds this same list, so it is always cleared and appended in place and never
     * reassigned; notifyDataSetChanged then shows the change.
     */
    private List<ExploreBean> mData = new ArrayList<>();
    private ExploreListAdapter exploreListAdapter;


    TextView title_center_text;
    ImageView title_back_img;
    SmartRefreshLayout explore_srl;
    RecyclerView explore_rv;
    RelativeLayout explore_no_data_rl;

    private String type = ""; //分类(0为探索 1为地铁新闻)
    private String name = ""; //名称
    /**
     * The page number is 1-based and is sent to the presenter as a string. Load-more increments
     * it, refresh resets it, and it is stepped back when a load-more ends with a message or with
     * an empty page.
     */
    private int page = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_explore;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The "type" extra must be present, because switching on a null String throws
        // NullPointerException.
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");

        // This is the default title, and a type other than "0" or "1" keeps it. A non-empty name
        // overrides both; for example, type "1" with name "" shows 地铁新闻.
        title_center_text.setText("探索");
        title_back_img.setVisibility(View.VISIBLE);
        switch (type) {
            case "0":
                title_center_text.setText("探索");
                break;
            case "1":
                title_center_text.setText("地铁新闻");
                break;
        }
        if (name != null) {
            if (!name.equals("")) {
                title_center_text.setText(name);
            }
        }

        // The adapter is bound to mData before the first request, so the first results land in the
        // list being displayed.
        ArtUtils.configRecyclerView(explore_rv, new LinearLayoutManager(this));
        exploreListAdapter = new ExploreListAdapter(mData, this);
        explore_rv.setAdapter(exploreListAdapter);

        // The page is sent as text, for example "1". The result arrives in handleMessage as what
        // 0.
        mPresenter.informationAll(Message.obtain(this, "msg"),type,page+"");

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        exploreListAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int viewType, Object data, int position) {
                startActivity(new Intent(ExploreActivity.this, ExploreDetailsActivity.class)
                .putExtra("informationId",mData.get(position).getId()));
            }
        });

        explore_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. If that page comes back empty, or
                // showMessage runs while loading, it is stepped back so the next load-more asks
                // for the same page again.
                page++;
                mPresenter.informationAll(Message.obtain(ExploreActivity.this, "msg"),type,page+"");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleMessage clear mData before adding the fresh results.
                page = 1;
                mPresenter.informationAll(Message.obtain(ExploreActivity.this, "msg"),type,page+"");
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
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);

        // Whichever gesture is running is finished so its indicator stops; in the idle state
        // neither branch runs.
        if (explore_srl.getState() == RefreshState.Refreshing) {
            explore_srl.finishRefresh();
        }
        if (explore_srl.getState() == RefreshState.Loading) {
            // Example: load-more moved page from 2 to 3, then a message arrives while loading, so
            // page goes back to 2. The guard keeps page at 1 or more.
            if (page > 1) {
                page = page - 1;
            }
            explore_srl.finishLoadMore();
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; other codes are ignored.
        switch (message.what) {
            case 0:
                if (explore_srl.getState() == RefreshState.Refreshing) {
                    explore_srl.finishRefresh();
                }
                if (explore_srl.getState() == RefreshState.Loading) {
                    explore_srl.finishLoadMore();
                }
                // This is an unchecked cast, and message.obj must be a List of ExploreBean.
                List<ExploreBean> data = (List<ExploreBean>) message.obj;
                // Page 1 replaces the whole list and a later page appends to it. An empty later
                // page rolls page back, so page 3 returning nothing leaves page at 2.
                if (page == 1) {
                    mData.clear();
                } else if (data.size() == 0) {
                    page = page - 1;
                }
                mData.addAll(data);
                // The list is hidden and the empty view shown only when no items have accumulated
                // at all.
                if (mData == null || mData.size() == 0) {
                    explore_no_data_rl.setVisibility(View.VISIBLE);
                    explore_srl.setVisibility(View.GONE);
                } else {
                    explore_no_data_rl.setVisibility(View.GONE);
                    explore_srl.setVisibility(View.VISIBLE);
                }
                exploreListAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public ExplorePresenter obtainPresenter() {
        // The presenter is built from the application component that the framework obtains from
        // this context.
        return new ExplorePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, so that is the only id handled.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
