/*
 * Shows a floating screen with the activity_add_bank_card layout, sets its title text and shows a
 * back arrow that closes the screen. The framework asks initView for the layout and then calls
 * initData, so the bound views are ready by the time initData uses them. The presenter is built in
 * obtainPresenter from the application component.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride.AddBankCardPresenter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class AddBankCardActivity extends FloatingBaseActivity<AddBankCardPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("添加银行卡");
        title_back_img.setVisibility(View.VISIBLE);
        // Taps are registered only after the back arrow is made visible, and onClick routes them
        // by view id.
        initListener();
    }

    private void initListener(){
        title_back_img.setOnClickListener(this);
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
        // The message is shown as a snackbar after the null check, so a null message throws before
        // anything is displayed.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // The switch has no cases, so every presenter message passes the null check and is then
        // ignored.
        switch (message.what) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img://返回
                finish();
                break;
        }
    }

    @Override
    public AddBankCardPresenter obtainPresenter() {
        // Creates a new presenter from the application component found through this activity's
        // context.
        return new AddBankCardPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
