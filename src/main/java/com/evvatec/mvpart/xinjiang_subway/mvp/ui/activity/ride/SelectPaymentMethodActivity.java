/*
 * Runs a sign-up flow for a payment method and reacts to its outcome. Tapping the payment row
 * calls alipay(), which checks that the package it names is installed and then asks the
 * presenter's withCode for a signing link. The reply comes back to handleMessage as what 0, and
 * its URL is opened with ACTION_VIEW. When the user comes back, onRestart asks signState for the
 * result, which arrives as what 1. State "1" posts a "CheckOrCode" event, opens
 * SuccessfulOpeningActivity and closes this screen; any other state shows a failure toast.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.BaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignResultBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignUrlBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride.SelectPaymentMethodPresenter;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * @MenuName 选择支付
 */
public class SelectPaymentMethodActivity extends BaseActivity<SelectPaymentMethodPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.select_payment_method_alipay_rl)
    RelativeLayout select_payment_method_alipay_rl;
    @BindView(R.id.select_payment_method_ccbpay_rl)
    RelativeLayout select_payment_method_ccbpay_rl;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_payment_method;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("乘车");
        title_back_img.setVisibility(View.VISIBLE);
        // Listeners are attached only after the title is set, and only the back image and the
        // alipay row get one.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        select_payment_method_alipay_rl.setOnClickListener(this);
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
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // For what 0, message.obj must be a SignUrlBean. The link goes to whatever app
                // handles ACTION_VIEW, which takes the user away from this screen until onRestart
                // runs.
                Uri uri = Uri.parse(((SignUrlBean) message.obj).getSignUrl());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case 1:
                // Only the exact string "1" counts as success, and getSignState() must be non-null
                // because equals is called on it.
                if (((SignResultBean) message.obj).getSignState().equals("1")) {
                    // The event goes out tagged "CheckOrCode" before the next screen opens and
                    // this one finishes.
                    EventBus.getDefault().post("CheckOrCode", "CheckOrCode");
                    startActivity(new Intent(SelectPaymentMethodActivity.this, SuccessfulOpeningActivity.class));
                    finish();
                } else {
                    ArtUtils.makeText(SelectPaymentMethodActivity.this, "授权失败");
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_back_img) {
            finish();
        } else if (i == R.id.select_payment_method_alipay_rl) {
            alipay();
        }
    }

    private void alipay() {
        // This check runs before any request, so no signing link is fetched when the app with this
        // package id is missing.
        if (!SystemManager.isAvilible(SelectPaymentMethodActivity.this, "com.eg.android.AlipayGphone")) {
            ArtUtils.makeText(SelectPaymentMethodActivity.this, "支付宝未安装");
            return;
        }

        // The message is built with this view as its target, so the presenter's reply arrives in
        // handleMessage.
        mPresenter.withCode(Message.obtain(this, "msg"));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart fires on every return to this stopped screen, not only after the signing link
        // was opened. The state query is skipped when no user is logged in.
        if (LoginUserInfoUtil.isLogin()) {
            mPresenter.signState(Message.obtain(this, "msg"));
        }
    }

    @NonNull
    @Override
    public SelectPaymentMethodPresenter obtainPresenter() {
        return new SelectPaymentMethodPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
