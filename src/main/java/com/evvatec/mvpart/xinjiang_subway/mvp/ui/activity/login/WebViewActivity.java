/*
 * Opens the address passed in the intent extra "httpUrl" in a WebView with JavaScript on. The
 * presenter it obtains is never sent a request, so handleMessage, showLoading and hideLoading are
 * empty. A tap on the back image closes the screen, and onDestroy releases the WebView before the
 * activity's own teardown.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.BaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.login.WebViewPresenter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 启动页广告详情: 打开广告链接 httpUrl
 */
public class WebViewActivity extends BaseActivity<WebViewPresenter> implements IView, View.OnClickListener {
    private WebView web_view;

    @Override
    public int initView(Bundle savedInstanceState) {
        // The returned layout id is what BaseActivity inflates, so the views found in initData
        // come from this layout.
        return R.layout.activity_web_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImageView title_back_img = findViewById(R.id.title_back_img);
        title_back_img.setOnClickListener(this);
        web_view = findViewById(R.id.web_view);
        // A plain WebViewClient keeps pages that load from links inside this WebView instead of
        // handing them to another app.
        web_view.setWebViewClient(new WebViewClient());
        web_view.getSettings().setJavaScriptEnabled(true);
        // The extra is read as given; nothing here checks for a missing or empty address.
        web_view.loadUrl(getIntent().getStringExtra("httpUrl"));
    }

    @Override
    public WebViewPresenter obtainPresenter() {
        return new WebViewPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // Fails at once on a null message instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, so any click here closes the
        // activity.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so it is released while the activity is
        // still being torn down.
        web_view.destroy();
        super.onDestroy();
    }
}
