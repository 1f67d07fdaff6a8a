/*
 * Lets the user choose a payment method and hands the choice back to the screen that started it.
 * initData reads a "type" extra, sets the title and registers click handlers on the back arrow and
 * three option rows. The select_payment_alipay_rl and select_payment_balance_rl rows each put a
 * "payType" extra of "1" or "2" into a result intent, set result code 898 and close. Back closes
 * without setting a result.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.SelectPaymentTypePresenter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SelectPaymentTypeActivity extends FloatingBaseActivity<SelectPaymentTypePresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.select_payment_bank_card_rl)
    RelativeLayout select_payment_bank_card_rl;
    @BindView(R.id.select_payment_alipay_rl)
    RelativeLayout select_payment_alipay_rl;
    @BindView(R.id.select_payment_balance_rl)
    RelativeLayout select_payment_balance_rl;

    private String type = "";

    @Override
    public SelectPaymentTypePresenter obtainPresenter() {
        // The presenter receives the app-wide component taken from this activity's context.
        return new SelectPaymentTypePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_payment_type;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        title_center_text.setText("选择支付方式");
        title_back_img.setVisibility(View.VISIBLE);

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        select_payment_bank_card_rl.setOnClickListener(this);
        select_payment_alipay_rl.setOnClickListener(this);
        select_payment_balance_rl.setOnClickListener(this);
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
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // finish without setResult leaves the result as RESULT_CANCELED with no data for a
            // caller that started this screen for a result.
            case R.id.title_back_img:
                finish();
                break;
            // The caller's onActivityResult receives resultCode 898 rather than RESULT_OK, so it
            // has to test for 898 and then read "payType", here "1".
            case R.id.select_payment_alipay_rl:
                Intent intent = new Intent();
                intent.putExtra("payType","1");
                setResult(898,intent);
                finish();
                break;
            // Same path as the row above but with payType "2"; both rows finish right after
            // setting the result, so the caller sees it at once.
            case R.id.select_payment_balance_rl:
                Intent intent2 = new Intent();
                intent2.putExtra("payType","2");
                setResult(898,intent2);
                finish();
                break;
        }
    }
}
