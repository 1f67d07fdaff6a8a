/*
 * Opens a web page named by an intent extra in a SimpleWebView, with the given title above it.
 * Navigations inside the page go through HelloWebViewClient. That client hands Alipay app links
 * and ur.alipay.com links to other apps and loads everything else in the same view. The WebView is
 * paused and resumed along with the activity and destroyed with it.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.home.LinkUrlPresenter;
import com.evvatec.mvpart.xinjiang_subway.views.SimpleWebView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class LinkUrlActivity extends BaseActivity<LinkUrlPresenter> implements IView, View.OnClickListener {
    private boolean isOnPause;
    /**
     * Page address, read once in initData from the "link_url" extra; title likewise comes from the
     * "title" extra.
     */
    private String link_url = "";
    TextView link_url_title_tv;
    SimpleWebView link_url_web;
    ImageView title_back_img;
    TextView title_center_text;
    private String title = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_link_url;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.link_url = getIntent().getStringExtra("link_url");
        this.title = getIntent().getStringExtra("title");
        this.title_center_text.setText(this.title);
        this.title_back_img.setVisibility(0);
        // The client is set before loadUrl, so redirects and links from the first page already
        // pass through shouldOverrideUrlLoading.
        this.link_url_web.setWebViewClient(new HelloWebViewClient());
        // Wide viewport together with overview mode scales the page to the screen width;
        // JavaScript is enabled for the loaded pages.
        this.link_url_web.getSettings().setUseWideViewPort(true);
        this.link_url_web.getSettings().setLoadWithOverviewMode(true);
        this.link_url_web.getSettings().setJavaScriptEnabled(true);
        this.link_url_web.loadUrl(this.link_url);
    }

    private void startAlipayActivity(String url) {
        try {
            // The URL is parsed as an intent URI. The BROWSABLE category is added and any explicit
            // component and selector are cleared, so the intent resolves only to activities that
            // accept browsable links. A parse failure, or no matching app, is printed and ignored,
            // leaving the WebView on its current page.
            Intent intent = Intent.parseUri(url, 1);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public LinkUrlPresenter obtainPresenter() {
        return new LinkUrlPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        int what = message.what;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back_img) {
            finish();
        }
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Checks run in order. The exact "platformapi/startapp" substring matches first; above
            // API 23, both words anywhere in the URL also match, e.g. "platformapi?x=1&startapp".
            // Next, ur.alipay.com links open in whichever app handles ACTION_VIEW.
            if (url.contains("platformapi/startapp")) {
                LinkUrlActivity.this.startAlipayActivity(url);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && url.contains("platformapi") && url.contains("startapp")) {
                LinkUrlActivity.this.startAlipayActivity(url);
            } else if (url.contains("ur.alipay.com")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                LinkUrlActivity.this.startActivity(intent);
            } else {
                LinkUrlActivity.this.link_url_web.loadUrl(url);
            }
            // Always true: every URL is handled here, including in the last branch, which reloads
            // it in this WebView itself.
            return true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (this.link_url_web != null) {
                // If onPause cannot be found or invoked, the failure is printed and isOnPause
                // stays false, so onResume then skips the WebView.
                this.link_url_web.getClass().getMethod("onPause").invoke(this.link_url_web, (Object[]) null);
                this.isOnPause = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (this.isOnPause) {
                if (this.link_url_web != null) {
                    this.link_url_web.getClass().getMethod("onResume").invoke(this.link_url_web, (Object[]) null);
                }
                this.isOnPause = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is hidden and destroyed before the activity's own teardown. The field is
        // nulled, so the null checks in onPause and onResume skip it afterwards.
        SimpleWebView simpleWebView = this.link_url_web;
        if (simpleWebView != null) {
            simpleWebView.getSettings().setBuiltInZoomControls(true);
            this.link_url_web.setVisibility(8);
            this.link_url_web.destroy();
            this.link_url_web = null;
        }
        this.isOnPause = false;
        super.onDestroy();
    }
}
