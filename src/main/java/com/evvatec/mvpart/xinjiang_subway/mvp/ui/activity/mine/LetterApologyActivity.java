/*
 * Lists apology letters one page at a time, with pull-to-refresh and load-more, and opens the
 * first letter automatically after the first non-empty load. Each request uses the presenter's
 * token variant when the user is logged in and the plain one otherwise, always passing the current
 * page as a string. Replies arrive in handleMessage under what 0: page 1 replaces the list and
 * later pages append to it. showMessage handles failures by ending any refresh or load and rolling
 * the page back.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LetterApologyBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.LetterApologyPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.LetterApologyDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.LetterApologyAdapter;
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
 * 致歉信页面
 */
public class LetterApologyActivity extends FloatingBaseActivity<LetterApologyPresenter> implements IView,
        View.OnClickListener {

    ImageView title_back_img;
    TextView title_center_text;
    RecyclerView letter_apology_rv;
    LinearLayout default_view;
    SmartRefreshLayout letter_apology_srl;

    /**
     * The adapter is given this same list object, so the list is changed in place and followed by
     * notifyDataSetChanged. Assigning a new list here would disconnect it from the adapter.
     */
    private List<LetterApologyBean> mData = new ArrayList<>();
    private LetterApologyAdapter letterApologyAdapter;
    private boolean automaticJump = true;   //是否可以自动跳转到致歉信详情页面
    /**
     * Pages are numbered from 1. onLoadMore increments the page before requesting, and the page is
     * rolled back when that load fails or returns nothing, so the next scroll asks for the same
     * page again. Example: if page 3 comes back empty, page drops to 2, and the next load-more
     * requests 3 again.
     */
    private int page = 1;
    /**
     * The title stays "致歉信" unless a non-empty "name" extra is supplied.
     */
    private String name = "";


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_letter_apology;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        name = getIntent().getStringExtra("name");
        title_center_text.setText("致歉信");
        title_back_img.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(name)) {
            title_center_text.setText(name);
        }

        ArtUtils.configRecyclerView(letter_apology_rv, new LinearLayoutManager(this));
        letterApologyAdapter = new LetterApologyAdapter(mData);
        letter_apology_rv.setAdapter(letterApologyAdapter);

        initListener();

        // Login state is checked at every request, so logging in or out switches the request
        // variant at the next refresh or load.
        if (LoginUserInfoUtil.isLogin()) {
            mPresenter.letterApologyForTokenList(Message.obtain(this, "msg"), page + "");
        } else {
            mPresenter.letterApologyList(Message.obtain(this, "msg"), page + "");
        }
    }

    private void initListener() {
        // 返回
        title_back_img.setOnClickListener(this);
        letter_apology_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                if (LoginUserInfoUtil.isLogin()) {
                    mPresenter.letterApologyForTokenList(Message.obtain(LetterApologyActivity.this, "msg"), page + "");
                } else {
                    mPresenter.letterApologyList(Message.obtain(LetterApologyActivity.this, "msg"), page + "");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                if (LoginUserInfoUtil.isLogin()) {
                    mPresenter.letterApologyForTokenList(Message.obtain(LetterApologyActivity.this, "msg"), page + "");
                } else {
                    mPresenter.letterApologyList(Message.obtain(LetterApologyActivity.this, "msg"), page + "");
                }
            }
        });
        letterApologyAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                toLetterApologyDetails(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back_img) {
            finish();
        }
    }

    @Override
    public LetterApologyPresenter obtainPresenter() {
        return new LetterApologyPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the refresh, then shows the empty placeholder when mData holds no items and the
        // list otherwise.
        letter_apology_srl.finishRefresh();
        if (mData.size() == 0) {
            default_view.setVisibility(View.VISIBLE);
            letter_apology_rv.setVisibility(View.GONE);
        } else {
            default_view.setVisibility(View.GONE);
            letter_apology_rv.setVisibility(View.VISIBLE);
        }
    }

    private void toLetterApologyDetails(int position) {
        // Ignores positions beyond the list. A null item still opens the detail page, but with
        // placeholder title and content.
        if (mData != null && mData.size() > position) {
            Intent intent = new Intent(this, LetterApologyDetailsActivity.class);
            LetterApologyBean letterApologyBean = mData.get(position);
            if (letterApologyBean != null) {
                intent.putExtra("letter_apology_title", letterApologyBean.getTitle());
                intent.putExtra("letter_apology_content", letterApologyBean.getContent());
            } else {
                intent.putExtra("letter_apology_title", "致歉信标题");
                intent.putExtra("letter_apology_content", "致歉信内容");
            }
            startActivity(intent);
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // After a failure, the page is decremented only during load-more and only when it is above
        // 1, so a failed refresh stays on page 1.
        if (letter_apology_srl.getState() == RefreshState.Refreshing) {
            letter_apology_srl.finishRefresh();
        }
        if (letter_apology_srl.getState() == RefreshState.Loading) {
            if (page > 1) {
                page--;
            }
            letter_apology_srl.finishLoadMore();
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                if (letter_apology_srl.getState() == RefreshState.Refreshing) {
                    letter_apology_srl.finishRefresh();
                }
                if (letter_apology_srl.getState() == RefreshState.Loading) {
                    letter_apology_srl.finishLoadMore();
                }

                List<LetterApologyBean> list = (List<LetterApologyBean>) message.obj;
                // On page 1 the list is cleared first so that a refresh replaces the items instead
                // of duplicating them. An empty reply for a later page undoes the increment from
                // onLoadMore.
                if (page == 1) {
                    mData.clear();
                } else if (list.size() == 0) {
                    page--;
                }

                mData.addAll(list);
                letterApologyAdapter.notifyDataSetChanged();
                // The automatic jump opens the first letter only once, after the first reply that
                // leaves the list non-empty; the flag is then cleared, so later refreshes and
                // loads do not reopen it.
                if (automaticJump && mData.size() >= 1) {
                    toLetterApologyDetails(0);
                    automaticJump = false;
                }
                break;
        }
    }
}
