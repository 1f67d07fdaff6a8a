/*
 * Shows the wallet balance and a paged, month-filtered list of wallet records through
 * BalancePresenter. initData sets up the list, requests page 1 for the current month and the user
 * detail, then builds the month picker and the listeners. Pull-to-refresh, load-more and a month
 * pick each send a record request using the shared page and time fields. Replies arrive in
 * handleMessage: what 0 carries a record page and what 1 a UserBean. showMessage shows errors and
 * ends any running refresh or load, and onRestart reloads both requests while logged in.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.app.utils.StringUtils;
import com.evvatec.mvpart.xinjiang_subway.app.utils.TimeUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.WalletRecordBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.BalancePresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.BalanceAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class BalanceActivity extends FloatingBaseActivity<BalancePresenter> implements IView, View.OnClickListener {

    TextView title_center_text;

    ImageView title_back_img;

    ImageView balance_time_iv;

    TextView balance_money_tv;

    TextView balance_recharge_tv;

    TextView balance_time_tv;

    RecyclerView balance_details_rv;

    SmartRefreshLayout balance_srl;
    RelativeLayout balance_no_data_rl;

    /**
     * Backing list shared with BalanceAdapter. It is changed in place and the adapter notified, so
     * the field must not be reassigned.
     */
    private List<WalletRecordBean> mData = new ArrayList<>();
    private BalanceAdapter balanceAdapter;
    private TimePickerView pvTime;
    /**
     * Month filter in yyyy-MM form, sent with every record request.
     */
    private String time = "";
    /**
     * One-based page of the last record request. Page 1 replaces the list and higher pages append
     * to it.
     */
    private int page = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_balance;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("余额");
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(balance_details_rv, new LinearLayoutManager(BalanceActivity.this));
        balanceAdapter = new BalanceAdapter(mData, BalanceActivity.this);
        balance_details_rv.setAdapter(balanceAdapter);

        // The filter must be set before the first request below reads it.
        time = TimeUtil.timeToStr(TimeUtil.getTime(), "yyyy-MM");
        // page is concatenated into a string, so the first request sends "1".
        mPresenter.userWalletRecord(Message.obtain(this, "msh"), time, page + "");
        // The reply to this request, what 1, fills in the balance text.
        mPresenter.userDetail(Message.obtain(this, "msh"));
        time = TimeUtil.timeToStr(TimeUtil.getTime(), "yyyy-MM");
        initTime();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        balance_recharge_tv.setOnClickListener(this);
        balance_time_iv.setOnClickListener(this);
        // Both gestures keep the current month filter. Load-more advances page before asking;
        // refresh resets it to 1, so the next reply clears the list.
        balance_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.userWalletRecord(Message.obtain(BalanceActivity.this, "msh"), time, page + "");

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.userWalletRecord(Message.obtain(BalanceActivity.this, "msh"), time, page + "");

            }
        });
    }

    private void initTime() {
        // Only the year and month columns are shown, per setType. Picking a month resets paging
        // and requests page 1 for it. The label shows a fixed current-month text when the pick
        // equals the current month, otherwise the yyyy-MM string.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the same pattern as initData, so the string comparison with the current
                // month is exact.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                time = formatter.format(date);
                if (time.equals(TimeUtil.timeToStr(TimeUtil.getTime(), "yyyy-MM"))) {
                    balance_time_tv.setText("本月");
                } else {
                    balance_time_tv.setText(time);
                }
                page = 1;
                mPresenter.userWalletRecord(Message.obtain(BalanceActivity.this, "msh"), time, page + "");

            }
        })
                .setContentTextSize(17)
                .setTitleSize(16)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setSubCalSize(16)
                .setTitleText("")
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setTitleColor(ContextCompat.getColor(this, R.color.color_222222))
                .setSubmitColor(ContextCompat.getColor(this, R.color.color_3686ff))
                .setCancelColor(ContextCompat.getColor(this, R.color.color_999999))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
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
        // A failed request must still end the gesture, otherwise the layout stays in its
        // refreshing or loading state.
        if (balance_srl.getState() == RefreshState.Refreshing) {
            balance_srl.finishRefresh();
        }
        if (balance_srl.getState() == RefreshState.Loading) {
            // the requested page did not arrive, so the next load-more asks for it again
            page--;
            balance_srl.finishLoadMore();
        }

    }


    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Each state is checked before finishing, so a reply to a month-pick or onRestart
                // request, with no gesture running, leaves the layout alone.
                if (balance_srl.getState() == RefreshState.Refreshing) {
                    balance_srl.finishRefresh();
                }
                if (balance_srl.getState() == RefreshState.Loading) {
                    balance_srl.finishLoadMore();
                }
                // The what 0 payload is cast to the record list for the requested page.
                List<WalletRecordBean> datas = (List<WalletRecordBean>) message.obj;
                // Example: after refresh, page is 1, so the old rows are cleared. If load-more
                // moved page to 3 and the reply is empty, page drops back to 2 and nothing is
                // appended.
                if (page == 1) {
                    mData.clear();
                } else {
                    // an empty page means there is nothing more to load
                    if (datas.size() == 0) {
                        page--;
                    }
                }
                mData.addAll(datas);
                // Switches between the list and the empty placeholder based on the combined list,
                // not just this page.
                if (mData != null && mData.size() != 0) {
                    balance_no_data_rl.setVisibility(View.GONE);
                    balance_details_rv.setVisibility(View.VISIBLE);
                } else {
                    balance_no_data_rl.setVisibility(View.VISIBLE);
                    balance_details_rv.setVisibility(View.GONE);
                }
                balanceAdapter.notifyDataSetChanged();
                break;
            case 1:
                // what 1 carries the user detail. It is stored as the logged-in user, then its
                // wallet value goes through StringUtils.floadFormatStrTwoPoint into the balance
                // text.
                UserBean userBean = (UserBean) message.obj;
                LoginUserInfoUtil.setLoginUserInfoBean(userBean);
                balance_money_tv.setText(StringUtils.floadFormatStrTwoPoint(userBean.getWallet()));
                break;
        }
    }


    @Override
    public BalancePresenter obtainPresenter() {
        return new BalancePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.balance_recharge_tv:
                Intent intent = new Intent(this, AccountRechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.balance_time_iv:
                // pvTime is built by initTime during initData, so it is normally non-null here.
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen, for example from AccountRechargeActivity opened in onClick,
        // reloads page 1 and the balance only while LoginUserInfoUtil reports a login. The chosen
        // month is kept.
        if (LoginUserInfoUtil.isLogin()) {
            page = 1;
            mPresenter.userWalletRecord(Message.obtain(this, "msh"), time, page + "");
            mPresenter.userDetail(Message.obtain(this, "msh"));
        }
    }
}
