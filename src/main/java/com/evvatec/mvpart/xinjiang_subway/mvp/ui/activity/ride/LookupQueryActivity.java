/*
 * Shows the lost-item lookup screen. It sets a title, shows the back button, and displays the
 * logged-in user's name and mobile number after passing them through SystemManager's hide helpers.
 * Tapping back closes the screen, and tapping the confirm text opens SearchResultActivity. The
 * presenter is created here, but this class itself sends no request to it.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride.LookupQueryPresenter;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class LookupQueryActivity extends FloatingBaseActivity<LookupQueryPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.lookup_query_name_tv)
    TextView lookup_query_name_tv;
    @BindView(R.id.lookup_query_phone_tv)
    TextView lookup_query_phone_tv;
    @BindView(R.id.lookup_query_ok_tv)
    TextView lookup_query_ok_tv;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity inflates the layout id returned here, so every bound field above must
        // exist in that layout or the view lookup throws.
        return R.layout.activity_lookup_query;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("寻单查询");
        title_back_img.setVisibility(View.VISIBLE);

        // getLoginUserInfoBean() is dereferenced without a null check, so this screen expects
        // login info to be present when it opens.
        lookup_query_name_tv.setText(SystemManager.hideName(LoginUserInfoUtil.getLoginUserInfoBean().getRealName()));
        lookup_query_phone_tv.setText(SystemManager.hideMobileNO(LoginUserInfoUtil.getLoginUserInfoBean().getMobile()));

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        lookup_query_ok_tv.setOnClickListener(this);
    }

    @Override
    public LookupQueryPresenter obtainPresenter() {
        return new LookupQueryPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in initListener send clicks here, so any other id falls
        // through with no effect.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.lookup_query_ok_tv:
                // Opens the results screen with no extras and leaves this screen on the back
                // stack.
                startActivity(new Intent(this, SearchResultActivity.class));
                break;
        }
    }
}
