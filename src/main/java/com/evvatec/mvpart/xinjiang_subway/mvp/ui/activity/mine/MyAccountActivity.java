/*
 * Shows the account menu screen, whose rows lead to ticket, purchase-record, sign-record, balance
 * and points screens. initData sets the title and calls initListener, which registers this
 * activity as the one click listener for the back button and the rows. onClick then switches on
 * the clicked view's id to either finish or start the matching activity. handleMessage has no
 * cases, so presenter replies are ignored, and showMessage shows text in a snackbar.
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
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.MyAccountPresenter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MyAccountActivity extends FloatingBaseActivity<MyAccountPresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.my_account_my_card_rl)
    RelativeLayout my_account_my_card_rl;
    @BindView(R.id.my_account_subway_ticket_rl)
    RelativeLayout my_account_subway_ticket_rl;
    @BindView(R.id.my_account_ticket_purchase_rl)
    RelativeLayout my_account_ticket_purchase_rl;
    @BindView(R.id.my_account_sign_record_rl)
    RelativeLayout my_account_sign_record_rl;

    @BindView(R.id.time_card_rl)
    RelativeLayout time_card_rl;

    @BindView(R.id.my_account_balance_rl)
    RelativeLayout my_account_balance_rl;
    @BindView(R.id.my_account_integral_rl)
    RelativeLayout my_account_integral_rl;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("我的账户");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
    }

    /**
     * A view reacts to taps only if it is registered here and also has a case in onClick.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        my_account_my_card_rl.setOnClickListener(this);
        my_account_subway_ticket_rl.setOnClickListener(this);
        my_account_ticket_purchase_rl.setOnClickListener(this);
        my_account_sign_record_rl.setOnClickListener(this);
        my_account_balance_rl.setOnClickListener(this);
        my_account_integral_rl.setOnClickListener(this);
        time_card_rl.setOnClickListener(this);
    }

    @Override
    public MyAccountPresenter obtainPresenter() {
        // The presenter is built from the app component found through this context.
        return new MyAccountPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * No case matches any what, so every message reaching here is only null-checked.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {

        }
    }

    @Override
    public void onClick(View view) {
        // The subway-ticket row and the time-card row both open SubwayTicketActivity. They differ
        // only in the int passed to open: 1 for the subway-ticket row and 2 for the time-card row.
        switch (view.getId()) {
            case R.id.title_back_img:
                // Back only finishes, which returns to whatever screen opened the account menu.
                finish();
                break;
            case R.id.my_account_subway_ticket_rl:
                SubwayTicketActivity.open(this,1);
                break;
            case R.id.my_account_sign_record_rl:
                // The remaining rows start their screens with a bare Intent that has no extras.
                startActivity(new Intent(this, SignRecordActivity.class));
                break;
            case R.id.my_account_ticket_purchase_rl:
                startActivity(new Intent(this, TicketPurchaseRecordActivity.class));
                break;
            case R.id.my_account_balance_rl:
                startActivity(new Intent(this, BalanceActivity.class));
                break;
            case R.id.my_account_integral_rl:
                startActivity(new Intent(this, IntegralActivity.class));
                break;
            case R.id.time_card_rl:
                SubwayTicketActivity.open(this,2);
                break;
        }
    }
}
