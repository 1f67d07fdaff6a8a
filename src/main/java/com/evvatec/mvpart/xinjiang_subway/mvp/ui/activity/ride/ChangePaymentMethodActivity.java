/*
 * Shows a floating payment-method screen whose add_pay control opens a bottom popup, and the
 * popup's bank-card entry starts AddBankCardActivity. initData builds the popup once and registers
 * this activity as the click listener for the back arrow and add_pay. The popup is also given this
 * activity through initPayChangeView, and onClick handles the bank-card id alongside the screen's
 * own ids. The popup must exist before add_pay can be tapped, which is why initPopupWindow runs
 * before initListener.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride.ChangePaymentMethodPresenter;
import com.evvatec.mvpart.xinjiang_subway.widget.IPopupWindow;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @des 支付方式
 */
public class ChangePaymentMethodActivity extends FloatingBaseActivity<ChangePaymentMethodPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.add_pay)
    TextView add_pay; //添加支付方式
    /**
     * Created once in initData and reused every time it is shown.
     */
    private IPopupWindow mPopupWindow; //添加支付方式弹窗
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_payment_method;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("添加银行卡");
        title_back_img.setVisibility(View.VISIBLE);
        initPopupWindow();
        initListener();
    }

    /**
     * 添加支付方式弹窗
     */
    private void initPopupWindow(){
        mPopupWindow = IPopupWindow.defaultDialog(this);
        // Hands this activity to the popup, so its bank-card tap can reach onClick.
        mPopupWindow.initPayChangeView(this);
    }

    private void initListener(){
        title_back_img.setOnClickListener(this);
        add_pay.setOnClickListener(this);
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
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img://返回
                finish();
                break;
            case R.id.add_type_bank_card://添加银行卡
                // The popup is dismissed before the bank-card screen starts. This screen stays
                // open underneath, so going back from that screen returns here.
                mPopupWindow.dismiss(true);
                startActivity(new Intent(this,AddBankCardActivity.class));
                break;
            case R.id.add_pay://添加支付方式
                // Anchored to root_view at the bottom edge with zero x and y offset.
                mPopupWindow.showAtLocation((View) findViewById(R.id.root_view), Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public ChangePaymentMethodPresenter obtainPresenter() {
        return new ChangePaymentMethodPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
