/*
 * Shows a paged, pull-to-refresh list of ExploreBean items fetched through
 * ExplorePresenter.informationAll and opens ExploreDetailsActivity for a tapped item. initData
 * builds the list and requests page 1, and the refresh and load-more listeners change page before
 * asking again. Results reach handleMessage, which replaces the list for page 1 and appends for
 * later pages. showMessage ends any running animation and steps page back after a failed
 * load-more. page and mData are shared by all these callbacks, so each result is read against the
 * page value current when it arrives.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.ExploreBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.home.ExplorePresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.ExploreDetailsActivity;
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

public class SubwayInformationActivity extends FloatingBaseActivity<ExplorePresenter> implements IView, View.OnClickListener {
    /**
     * 标题
     */
    TextView title_center_text;
    ImageView title_back_img;
    SmartRefreshLayout subway_information_srl;
    RecyclerView subway_information_rv;
    RelativeLayout subway_information_no_data_rl;


    /**
     * Backing list handed to ExploreListAdapter; it is only cleared and refilled in place, never
     * reassigned, so the adapter always sees the same object.
     */
    private List<ExploreBean> mData = new ArrayList<>();

    private ExploreListAdapter exploreListAdapter;

    /**
     * Last requested page, starting at 1; sent to the presenter as a decimal string.
     */
    private int page = 1;
    private String title = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_subway_information;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        // Default title, replaced below only when the "title" extra is non-empty;
        // TextUtils.isEmpty treats null as empty.
        title_center_text.setText("地铁资讯");
        title_back_img.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            title_center_text.setText(title);
        }
        ArtUtils.configRecyclerView(subway_information_rv, new LinearLayoutManager(this));
        exploreListAdapter = new ExploreListAdapter(mData, this);
        subway_information_rv.setAdapter(exploreListAdapter);
        // The first load uses page 1 and the fixed argument "1"; handleMessage deals with the
        // result.
        mPresenter.informationAll(Message.obtain(this, "msg"), "1", page + "");

        initListener();

    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        // The switch has only a default branch, so a tap on any view opens the details screen with
        // the id of the item at that position in mData.
        exploreListAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                switch (view.getId()) {
                    default:
                        startActivity(new Intent(SubwayInformationActivity.this, ExploreDetailsActivity.class)
                                .putExtra("informationId", mData.get(position).getId()));
                }
            }
        });
        subway_information_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advance first; showMessage or handleMessage step it back if this page fails or
                // comes back empty.
                page++;
                mPresenter.informationAll(Message.obtain(SubwayInformationActivity.this, "msg"), "1", page + "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes handleMessage clear mData before adding, so a refresh
                // replaces the list rather than appending.
                page = 1;
                mPresenter.informationAll(Message.obtain(SubwayInformationActivity.this, "msg"), "1", page + "");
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
    public ExplorePresenter obtainPresenter() {
        return new ExplorePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // Stop whichever indicator is running so the layout does not stay in its busy state after
        // an error.
        if (subway_information_srl.getState() == RefreshState.Refreshing) {
            subway_information_srl.finishRefresh();
        }
        if (subway_information_srl.getState() == RefreshState.Loading) {
            subway_information_srl.finishLoadMore();
            // Undo onLoadMore's increment so the same page is asked for again, keeping page at 1
            // or more; e.g. page 3 fails, page becomes 2, and the next load-more asks for 3 again.
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);

        // Only what == 0 is handled; other codes leave the screen unchanged.
        switch (message.what) {
            case 0:
                if (subway_information_srl.getState() == RefreshState.Refreshing) {
                    subway_information_srl.finishRefresh();
                }
                if (subway_information_srl.getState() == RefreshState.Loading) {
                    subway_information_srl.finishLoadMore();
                }
                // Unchecked cast: obj must hold the items of the requested page.
                List<ExploreBean> exploreList = (List<ExploreBean>) message.obj;
                // Page 1 replaces the list, later pages append; an empty later page steps page
                // back, e.g. page 4 empty gives 3, so the next load-more retries 4.
                if (page == 1) {
                    mData.clear();
                } else {
                    if (exploreList.size() == 0) {
                        page--;
                    }
                }
                mData.addAll(exploreList);
                // No items at all shows the empty-state layout and hides the refresh layout;
                // otherwise the reverse.
                if (mData == null || mData.size() == 0) {
                    subway_information_no_data_rl.setVisibility(View.VISIBLE);
                    subway_information_srl.setVisibility(View.GONE);

                } else {
                    subway_information_no_data_rl.setVisibility(View.GONE);
                    subway_information_srl.setVisibility(View.VISIBLE);

                }
                // A full refresh is needed because the list may have been cleared and refilled.
                exploreListAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back arrow uses this listener; it closes the screen.
            case R.id.title_back_img:
                finish();
                break;
        }
    }

}
