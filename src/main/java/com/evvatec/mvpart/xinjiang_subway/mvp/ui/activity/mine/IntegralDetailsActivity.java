/*
 * Lists the user's points records page by page in a pull-to-refresh layout. On start the presenter
 * is asked for page 1; a pull down resets to page 1 and a pull up asks for the next page. Each
 * reply arrives in handleMessage as what 0, which stops the running animation, replaces the list
 * on page 1 or appends to it otherwise, and switches between the list and a no-data view. The page
 * counter is shared by the listener, handleMessage and showMessage, and both reply paths step it
 * back when a load-more gives nothing, so a later load-more asks for the same page again.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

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
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IntegralRecordBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.IntegralDetailsPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.IntegralDetailsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 积分明细
 */
public class IntegralDetailsActivity extends FloatingBaseActivity<IntegralDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;//标题
    @BindView(R.id.title_back_img)
    ImageView title_back_img;//返回

    @BindView(R.id.integral_details_srl)
    SmartRefreshLayout integral_details_srl;
    @BindView(R.id.integral_details_rv)
    RecyclerView integral_details_rv;

    @BindView(R.id.integral_no_data_rl)
    RelativeLayout integral_no_data_rl;//暂无数据提示

    private IntegralDetailsAdapter integralDetailsAdapter;
    private List<IntegralRecordBean> mData = new ArrayList<>();
    /**
     * 1-based page number of the last page requested, sent to the presenter as a string.
     */
    private int page = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_integral_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("积分明细");
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(integral_details_rv, new LinearLayoutManager(this));
        integralDetailsAdapter = new IntegralDetailsAdapter(mData, this);
        integral_details_rv.setAdapter(integralDetailsAdapter);

        // First page; the reply arrives in handleMessage with what 0.
        mPresenter.record(Message.obtain(this, "msg"), page + "");

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        integral_details_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; handleMessage or showMessage lowers it again if that
                // page gives no rows or fails.
                page++;
                mPresenter.record(Message.obtain(IntegralDetailsActivity.this, "msg"), page + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1, so the next reply replaces the list instead of adding to it.
                page = 1;
                mPresenter.record(Message.obtain(IntegralDetailsActivity.this, "msg"), page + "");
            }
        });
    }

    @Override
    public IntegralDetailsPresenter obtainPresenter() {
        return new IntegralDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // On an error, ends whichever animation is running so the layout does not keep spinning.
        // A failed load-more steps the page back so the next load-more asks for it again.
        if (integral_details_srl.getState() == RefreshState.Refreshing)
            integral_details_srl.finishRefresh();
        if (integral_details_srl.getState() == RefreshState.Loading) {
            page--;
            integral_details_srl.finishLoadMore();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0://积分记录
                // Ends whichever animation started this request before the list changes.
                if (integral_details_srl.getState() == RefreshState.Refreshing)
                    integral_details_srl.finishRefresh();
                if (integral_details_srl.getState() == RefreshState.Loading)
                    integral_details_srl.finishLoadMore();
                List<IntegralRecordBean> list = (List<IntegralRecordBean>) message.obj;
                // Page 1 replaces the old rows. A later empty page steps back: page 3 returning
                // nothing sets page to 2, so the next load-more asks for 3 again.
                if (page == 1)
                    mData.clear();
                else if (list.size() == 0)
                    page--;
                mData.addAll(list);

                // With no rows at all, the no-data view replaces the whole refresh layout.
                if (mData == null || mData.size() == 0) {
                    integral_no_data_rl.setVisibility(View.VISIBLE);
                    integral_details_srl.setVisibility(View.GONE);
                } else {
                    integral_no_data_rl.setVisibility(View.GONE);
                    integral_details_srl.setVisibility(View.VISIBLE);
                }

                // The adapter holds the same mData list, so a full redraw is all it needs.
                integralDetailsAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img://返回
                finish();
                break;
            default:
                break;
        }
    }

}
