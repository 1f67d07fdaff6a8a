/*
 * Screen titled for subway ticket buying that sets the title, shows the back arrow and listens for
 * taps on the back arrow and the confirm button. Confirming opens the order details screen with a
 * "type" extra of "0", while this screen stays underneath; back closes it. The presenter is
 * created, but no message code has a case, so its replies are ignored.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.SelectSitePresenter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SelectSiteActivity extends FloatingBaseActivity<SelectSitePresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.select_site_ok_tv)
    TextView select_site_ok_tv;


    @Override
    public SelectSitePresenter obtainPresenter() {
        // The presenter receives the app-wide component taken from this activity's context.
        return new SelectSitePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_site;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("地铁购票");
        title_back_img.setVisibility(View.VISIBLE);

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        select_site_ok_tv.setOnClickListener(this);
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
        switch (v.getId()){
            // Back only finishes; nothing is passed back to any caller.
            case R.id.title_back_img:
                finish();
                break;
            case R.id.select_site_ok_tv:
                // The extra is the string "0", not an int, so the receiving screen has to read it
                // with getStringExtra. startActivity is not for a result, so nothing comes back
                // here.
                startActivity(new Intent(this,OrderDetailsActivity.class).putExtra("type","0"));
                break;
        }
    }
}
