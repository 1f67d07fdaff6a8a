/*
 * Lists ExploreBean items from ExplorePresenter.informationAll with pull-to-refresh and load-more,
 * opening ExploreDetailsActivity for a tapped item. The title comes from the "name" extra when one
 * is given. page and mData are shared by the listeners, handleMessage and showMessage. The
 * listeners set page and request; handleMessage stops the indicators and merges the result, and
 * showMessage reports errors and rolls page back after a failed load-more.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class SurroundingExplorationActivity extends FloatingBaseActivity<ExplorePresenter> implements IView, View.OnClickListener {
    /**
     * 标题
     */
    TextView title_center_text;
    ImageView title_back_img;
    SmartRefreshLayout surrounding_exploration_srl;
    RecyclerView surrounding_exploration_rv;
    RelativeLayout surrounding_exploration_no_data_rl;


    /**
     * Single list object shared with the adapter; it is changed in place only, so
     * notifyDataSetChanged is enough to redraw.
     */
    private List<ExploreBean> mData = new ArrayList<>();

    private ExploreListAdapter exploreListAdapter;

    /**
     * Page last asked for, starting at 1; passed to the presenter as text.
     */
    private int page = 1;
    private String name = "";


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_surrounding_exploration;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        name = getIntent().getStringExtra("name");
        // Default title, replaced only when the "name" extra is neither null nor empty.
        title_center_text.setText("周边探寻");
        title_back_img.setVisibility(View.VISIBLE);
        if (name != null && !name.equals("")) {
            title_center_text.setText(name);
        }
        ArtUtils.configRecyclerView(surrounding_exploration_rv, new LinearLayoutManager(this));
        exploreListAdapter = new ExploreListAdapter(mData, this);
        surrounding_exploration_rv.setAdapter(exploreListAdapter);
        // The initial load uses page 1 and the fixed argument "2"; handleMessage shows the result.
        mPresenter.informationAll(Message.obtain(this, "msg"), "2", page + "");

        initListener();

    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        // Only the default branch exists, so any tapped view opens the details screen with the
        // item id at that position in mData.
        exploreListAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                switch (view.getId()) {
                    default:
                        startActivity(new Intent(SurroundingExplorationActivity.this, ExploreDetailsActivity.class)
                                .putExtra("informationId", mData.get(position).getId()));
                }
            }
        });
        surrounding_exploration_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Increment before the call; a failure or an empty result later moves page back by
                // one.
                page++;
                mPresenter.informationAll(Message.obtain(SurroundingExplorationActivity.this, "msg"), "2", page + "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With page at 1 again, handleMessage clears the old items before adding the new
                // ones.
                page = 1;
                mPresenter.informationAll(Message.obtain(SurroundingExplorationActivity.this, "msg"), "2", page + "");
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
        // End whichever animation is running so the user can pull again after an error.
        if (surrounding_exploration_srl.getState() == RefreshState.Refreshing) {
            surrounding_exploration_srl.finishRefresh();
        }
        if (surrounding_exploration_srl.getState() == RefreshState.Loading) {
            // Roll back the load-more increment so the same page is requested next; e.g. page 2
            // fails, page returns to 1, the next load-more asks for 2.
            page--;
            surrounding_exploration_srl.finishLoadMore();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);

        // Only what == 0 changes the screen; any other code is ignored.
        switch (message.what) {
            case 0:
                if (surrounding_exploration_srl.getState() == RefreshState.Refreshing) {
                    surrounding_exploration_srl.finishRefresh();
                }
                if (surrounding_exploration_srl.getState() == RefreshState.Loading) {
                    surrounding_exploration_srl.finishLoadMore();
                }
                // Unchecked cast: obj must be the list of items for the requested page.
                List<ExploreBean> exploreList = (List<ExploreBean>) message.obj;
                // Page 1 replaces the items, later pages add to them; an empty later page moves
                // page back, e.g. page 5 empty gives 4, so page 5 is asked for again next time.
                if (page == 1) {
                    mData.clear();
                } else {
                    if (exploreList.size() == 0) {
                        page--;
                    }
                }
                mData.addAll(exploreList);
                // An empty list shows the no-data layout and hides the refresh layout; any items
                // do the opposite.
                if (mData == null || mData.size() == 0) {
                    surrounding_exploration_no_data_rl.setVisibility(View.VISIBLE);
                    surrounding_exploration_srl.setVisibility(View.GONE);

                } else {
                    surrounding_exploration_no_data_rl.setVisibility(View.GONE);
                    surrounding_exploration_srl.setVisibility(View.VISIBLE);

                }
                // Redraw everything, since items may have been cleared as well as added.
                exploreListAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back arrow is wired to this listener; it finishes the screen.
            case R.id.title_back_img:
                finish();
                break;
        }
    }

}
