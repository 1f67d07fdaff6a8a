/*
 * Shows a paged list of lost-and-found records in a pull-to-refresh list, opening the detail
 * screen for a tapped row. initData sets up an adapter over the shared mData list, asks the
 * presenter for page 1 and then attaches the listeners. The presenter answers through
 * handleMessage, where what 0 carries a page of LostFoundBean, or through showMessage with text to
 * display. The page counter is shared state: load-more raises it before asking, refresh resets it
 * to 1, and both answer paths lower it again when a further page yields nothing. Both answer paths
 * also end any running refresh or load-more animation.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LostFoundBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride.SearchResultPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.SearchResultAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SearchResultActivity extends FloatingBaseActivity<SearchResultPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.search_result_srl)
    SmartRefreshLayout search_result_srl;
    @BindView(R.id.search_result_rv)
    RecyclerView search_result_rv;
    @BindView(R.id.search_result_no_data_rl)
    RelativeLayout search_result_no_data_rl;
    /**
     * Built over mData itself, so list changes show up after notifyDataSetChanged.
     */
    private SearchResultAdapter searchResultAdapter;
    private List<LostFoundBean> mData = new ArrayList<>();
    /**
     * One-based page number, sent to the presenter as a decimal string.
     */
    private int page = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("查询结果");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(search_result_rv, new LinearLayoutManager(this));
        searchResultAdapter = new SearchResultAdapter(mData);
        search_result_rv.setAdapter(searchResultAdapter);

        // The first request goes out before the listeners are attached; the reply comes back to
        // this view through the Message target.
        mPresenter.lostFoundList(Message.obtain(this, "msg"),page+"");
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        searchResultAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The position indexes mData directly, which works because the adapter shows that
                // same list.
                startActivity(new Intent(SearchResultActivity.this, SearchResultDetailsActivity.class)
                        .putExtra("lostId", mData.get(position).getId()));
            }
        });
        search_result_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request; if the page turns out empty it is lowered again, so
                // the next load-more asks for the same page.
                page++;
                mPresenter.lostFoundList(Message.obtain(SearchResultActivity.this, "msg"), page + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes handleMessage replace the list instead of appending
                // to it.
                page = 1;
                mPresenter.lostFoundList(Message.obtain(SearchResultActivity.this, "msg"), page + "");
            }
        });
    }

    @Override
    public SearchResultPresenter obtainPresenter() {
        return new SearchResultPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Ends the pull animation so the layout leaves the refreshing state even though no data
        // arrived.
        if (search_result_srl.getState() == RefreshState.Refreshing) {
            search_result_srl.finishRefresh();
        }
        if (search_result_srl.getState() == RefreshState.Loading) {
            // The requested page brought no data, so undo the increment and ask for it again next time.
            page--;
            search_result_srl.finishLoadMore();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; any other value is ignored and leaves an animation running.
        if (message.what == 0) {
            if (search_result_srl.getState() == RefreshState.Refreshing) {
                search_result_srl.finishRefresh();
            }
            if (search_result_srl.getState() == RefreshState.Loading) {
                search_result_srl.finishLoadMore();
            }
            // Unchecked cast: the presenter must put a List of LostFoundBean in obj, and null
            // would throw at size or addAll.
            List<LostFoundBean> result = (List<LostFoundBean>) message.obj;
            // Example: at page 3 an empty result sets page back to 2, so the next load-more asks
            // for 3 again; at page 1 the old rows are cleared first.
            if (page == 1) {
                mData.clear();
            } else if (result.size() == 0) {
                page--;
            }
            mData.addAll(result);
            // With no rows at all, the list is hidden and the no-data view is shown instead.
            if (mData.size() == 0) {
                search_result_srl.setVisibility(View.GONE);
                search_result_no_data_rl.setVisibility(View.VISIBLE);
            } else {
                search_result_srl.setVisibility(View.VISIBLE);
                search_result_no_data_rl.setVisibility(View.GONE);
            }
            searchResultAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                this.finish();
                break;
        }
    }
}
