/*
 * Shows a pageable list of ads of one type, with pull-to-refresh and load-more. initData reads the
 * heading and type from the intent, gives the adapter the shared mData list and asks the presenter
 * for page 1. Each refresh resets page to 1 and each load-more increments it before asking again.
 * Results arrive in handleMessage, which merges them into mData, switches between the list and an
 * empty-state layout and redraws; errors arrive in showMessage. Tapping an item opens either a
 * WeChat mini program or a details screen, depending on the item's category.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.home.FeaturedAdPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.BannerDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.FeaturedAdAdapter;
import com.evvatec.mvpart.xinjiang_subway.tools.AdApiHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class FeaturedAdActivity extends FloatingBaseActivity<FeaturedAdPresenter> implements IView, View.OnClickListener {
    private FeaturedAdAdapter featuredAdAdapter;
    RelativeLayout featured_ad_no_data_rl;
    RecyclerView featured_ad_rv;
    SmartRefreshLayout featured_ad_srl;
    ImageView title_back_img;
    TextView title_center_text;
    /**
     * Backing list shared with featuredAdAdapter, which is constructed with it; handleMessage
     * changes it in place and then notifies the adapter.
     */
    private List<AdBean> mData = new ArrayList();
    private String type = "";
    private String name = "";
    /**
     * One-based page number, sent to the presenter as a string; it is kept at the last page that
     * actually loaded, so the next load-more asks for the one after.
     */
    private int page = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_featured_ad;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.name = getIntent().getStringExtra("name");
        this.type = getIntent().getStringExtra("type");
        // 0 is View.VISIBLE; this shows the back arrow, which onClick ties to finish().
        this.title_back_img.setVisibility(0);
        this.title_center_text.setText(this.name);
        ArtUtils.configRecyclerView(this.featured_ad_rv, new LinearLayoutManager(this));
        this.featuredAdAdapter = new FeaturedAdAdapter(this.mData, this);
        this.featured_ad_rv.setAdapter(this.featuredAdAdapter);
        // page is still 1 here, so the first response replaces mData rather than appending to it.
        mPresenter.specialByType(Message.obtain(this, "msg"), this.type, this.page + "");
        initListener();
    }

    private void initListener() {
        this.title_back_img.setOnClickListener(this);
        this.featuredAdAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                AdBean item = FeaturedAdActivity.this.featuredAdAdapter.getItem(position);
                // Category "4" items launch a mini program, using the item's content as the
                // program user name, its link as the path and its id for click reporting; all
                // other items open BannerDetailsActivity with the item passed as a Serializable
                // extra.
                if (item.getCategory().equals("4")) {
                    FeaturedAdActivity.this.toMiniProgram(item.getContent(), item.getSmallProgramLink(), item.getId());
                } else {
                    FeaturedAdActivity.this.startActivity(new Intent(FeaturedAdActivity.this, BannerDetailsActivity.class).putExtra("adBean", (Serializable) FeaturedAdActivity.this.mData.get(position)));
                }
            }
        });
        this.featured_ad_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so handleMessage can tell an appended page (page
                // above 1) from a fresh first page.
                FeaturedAdActivity.this.page++;
                mPresenter.specialByType(Message.obtain(FeaturedAdActivity.this, "msg"), FeaturedAdActivity.this.type, FeaturedAdActivity.this.page + "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleMessage clear mData before adding the response, so
                // the list is replaced rather than extended.
                FeaturedAdActivity.this.page = 1;
                mPresenter.specialByType(Message.obtain(FeaturedAdActivity.this, "msg"), FeaturedAdActivity.this.type, FeaturedAdActivity.this.page + "");
            }
        });
    }

    @Override
    public FeaturedAdPresenter obtainPresenter() {
        return new FeaturedAdPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        if (this.featured_ad_srl.getState() == RefreshState.Refreshing) {
            this.featured_ad_srl.finishRefresh();
        }
        if (this.featured_ad_srl.getState() == RefreshState.Loading) {
            this.featured_ad_srl.finishLoadMore();
            // The requested page did not arrive, so the next load-more asks for it again.
            this.page--;
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 is handled; a message with any other code leaves the list and the refresh
        // indicators untouched.
        if (message.what == 0) {
            if (this.featured_ad_srl.getState() == RefreshState.Refreshing) {
                this.featured_ad_srl.finishRefresh();
            }
            if (this.featured_ad_srl.getState() == RefreshState.Loading) {
                this.featured_ad_srl.finishLoadMore();
            }
            List<AdBean> data = (List) message.obj;
            // Example: page is 3 and the response is empty, so page drops back to 2 and the next
            // load-more asks for page 3 again. On page 1, an empty response empties mData and
            // brings up the no-data layout.
            if (this.page == 1) {
                this.mData.clear();
            } else if (data.size() == 0) {
                this.page--;
            }
            this.mData.addAll(data);
            List<AdBean> list = this.mData;
            // 8 is View.GONE. With nothing to show, the refresh layout and its list are hidden and
            // the empty-state layout is shown; otherwise it is the other way round.
            if (list == null || list.size() == 0) {
                this.featured_ad_no_data_rl.setVisibility(0);
                this.featured_ad_srl.setVisibility(8);
            } else {
                this.featured_ad_no_data_rl.setVisibility(8);
                this.featured_ad_srl.setVisibility(0);
            }
            this.featuredAdAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back_img) {
            finish();
        }
    }

    private void toMiniProgram(String miniGhid, String path, String ad_id) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniGhid;
        // The path is set only when non-empty; otherwise the request carries only the program user
        // name.
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = 0;
        api.sendReq(req);
        // The click is reported through AdApiHelper only when the ad has an id. It is reported
        // right after the launch request is sent, without regard to that request's outcome.
        if (!TextUtils.isEmpty(ad_id)) {
            AdApiHelper.adClick(this, ad_id);
        }
    }
}
