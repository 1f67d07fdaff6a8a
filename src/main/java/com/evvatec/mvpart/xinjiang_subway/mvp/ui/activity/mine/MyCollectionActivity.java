/*
 * Shows the user's saved explore items as a paged list with pull-to-refresh and load-more. Each
 * load calls the presenter's userCollect with the current page number as a string. The result
 * returns through handleMessage with what 0, which replaces the list on page 1 or appends to it on
 * later pages, then shows either the list or the empty view. The page counter is shared by
 * refresh, load-more and the reply handler. showMessage also ends any running refresh or load, and
 * it undoes the page step of a load that ends with a message.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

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

import butterknife.BindView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.ExploreBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.MyCollectionPresenter;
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

public class MyCollectionActivity extends FloatingBaseActivity<MyCollectionPresenter> implements IView, View.OnClickListener{



    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.my_collection_rv)
    RecyclerView my_collection_rv;
    private ExploreListAdapter exploreListAdapter;

    @BindView(R.id.my_collection_srl)
    SmartRefreshLayout my_collection_srl;
    @BindView(R.id.my_collection_no_data_rl)
    RelativeLayout my_collection_no_data_rl;
    private List<ExploreBean> mData = new ArrayList<>();
    /**
     * 1-based number of the last requested page.
     */
    private int page = 1;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("我的收藏");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(my_collection_rv,new LinearLayoutManager(this));
        // The adapter shares the mData list object, so changes to mData appear only after
        // notifyDataSetChanged.
        exploreListAdapter = new ExploreListAdapter(mData,this);
        my_collection_rv.setAdapter(exploreListAdapter);
        mPresenter.userCollect(Message.obtain(this, "msg"),page+"");
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        exploreListAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // position indexes mData, which stays aligned with the adapter because both use
                // the same list.
                startActivity(new Intent(MyCollectionActivity.this, ExploreDetailsActivity.class)
                        .putExtra("informationId",mData.get(position).getId()));
            }
        });
        my_collection_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. If an empty result or a message comes
                // back, handleMessage or showMessage steps it back.
                page++;
                mPresenter.userCollect(Message.obtain(MyCollectionActivity.this, "msg"),page+"");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the reply handler clears the old items before
                // adding the new ones.
                page=1;
                mPresenter.userCollect(Message.obtain(MyCollectionActivity.this, "msg"),page+"");
            }
        });
    }

    @Override
    public MyCollectionPresenter obtainPresenter() {
        return new MyCollectionPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // Stops whichever indicator is running, so the layout does not keep spinning after a
        // message.
        if (my_collection_srl.getState()== RefreshState.Refreshing) {
            my_collection_srl.finishRefresh();
        }
        if (my_collection_srl.getState()== RefreshState.Loading) {
            // A load-more that ends here added no items, so its page step is undone. For example,
            // page 3 goes back to 2, so the next load-more asks for 3 again.
            page--;
            my_collection_srl.finishLoadMore();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                if (my_collection_srl.getState()== RefreshState.Refreshing) {
                    my_collection_srl.finishRefresh();
                }
                if (my_collection_srl.getState()== RefreshState.Loading) {
                    my_collection_srl.finishLoadMore();
                }
                // message.obj is cast to a list of ExploreBean without a check. The current page,
                // not the request that produced the reply, decides whether the list is replaced.
                List<ExploreBean> data = (List<ExploreBean>) message.obj;
                // On page 1 the old items are dropped. On a later page an empty result steps page
                // back, for example from 4 to 3, so the next load-more asks for 4 again.
                if (page == 1) {
                    mData.clear();
                }else if(data.size()==0){
                    page--;
                }
                mData.addAll(data);
                // If mData is empty after merging, the refresh layout is hidden and the no-data
                // view is shown.
                if(mData == null || mData.size() == 0){
                    my_collection_no_data_rl.setVisibility(View.VISIBLE);
                    my_collection_srl.setVisibility(View.GONE);
                }else{
                    my_collection_no_data_rl.setVisibility(View.GONE);
                    my_collection_srl.setVisibility(View.VISIBLE);
                }
                exploreListAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
