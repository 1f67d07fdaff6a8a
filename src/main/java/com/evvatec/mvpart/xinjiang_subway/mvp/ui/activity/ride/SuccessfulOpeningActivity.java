/*
 * Shows a confirmation screen titled "乘车" whose OK button, title back arrow and system back key
 * all open MainActivity. The presenter is created, but this screen makes no request, and
 * handleMessage changes nothing for any code.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.BaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride.SuccessfulOpeningPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SuccessfulOpeningActivity extends BaseActivity<SuccessfulOpeningPresenter> implements IView, View.OnClickListener {
    /**
     * 标题
     */
    TextView title_center_text;
    ImageView title_back_img;
    TextView successful_opening_ok_tv;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_successful_opening;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("乘车");
        // initListener must run after the views are bound, since it registers this activity on
        // both of them.
        title_back_img.setVisibility(View.VISIBLE);
        initListener();

    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        successful_opening_ok_tv.setOnClickListener(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public SuccessfulOpeningPresenter obtainPresenter() {
        return new SuccessfulOpeningPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            // Case 0, like any other code, leaves the screen unchanged.
            case 0:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // OK and the back arrow share one branch; both start MainActivity, and this activity
            // is not finished here.
            case R.id.successful_opening_ok_tv:
            case R.id.title_back_img:
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }


    /**
     * The back key is redirected to MainActivity; super.onBackPressed is not called, so the back
     * key does not close this activity itself.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
    }
}
