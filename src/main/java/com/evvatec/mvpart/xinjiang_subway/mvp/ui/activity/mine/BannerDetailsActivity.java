/*
 * Shows one advertisement's detail page inside a WebView, given an AdBean passed in the launching
 * Intent under "adBean". initData reads the bean and reports the click through AdApiHelper.
 * initWeb then asks the presenter for ad details and picks the address to load: a page under
 * Api.getAdvBaseUrl() for categories "1" and "2", otherwise the bean's content. HelloWebViewClient
 * keeps http and https navigation inside the WebView and hands other schemes and some app-launch
 * links to outside activities. The lifecycle overrides pause, resume and finally destroy the
 * WebView, with isOnPause pairing each resume with an earlier pause.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.Api;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.BannerDetailsPresenter;
import com.evvatec.mvpart.xinjiang_subway.tools.AdApiHelper;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class BannerDetailsActivity extends FloatingBaseActivity<BannerDetailsPresenter> implements IView,
        View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.banner_details_title_tv)
    TextView banner_details_title_tv;
    @BindView(R.id.banner_details_web)
    WebView banner_details_web;
    /**
     * When the "adBean" extra is absent this stays null, and initData skips the click report and
     * web setup, leaving only the toolbar.
     */
    private AdBean adBean;
    /**
     * Set only after the reflective WebView.onPause call succeeds, so onResume resumes the WebView
     * only after a matching pause.
     */
    private boolean isOnPause;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_banner_details;
    }

    @Override
    public BannerDetailsPresenter obtainPresenter() {
        return new BannerDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adBean = (AdBean) getIntent().getSerializableExtra("adBean");
        title_center_text.setText("详情");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
        if (adBean != null) {
            AdApiHelper.adClick(this, adBean.getId());
            initWeb();
        }

    }

    private void initWeb() {
        // Stays empty for a logged-out user, so the URL below ends in "&user=" with no value; for
        // example id 42 with no login gives "...advertising.html?id=42&user=".
        String uid = "";
        if (LoginUserInfoUtil.isLogin()) {
            uid = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }
        mPresenter.adDetail(Message.obtain(this, "msg"), adBean.getId(), uid);
        banner_details_title_tv.setText(adBean.getTitle());
        title_center_text.setText(adBean.getTitle());
        // The ad title already shows in the toolbar text set just above, so this separate label is
        // filled but hidden.
        banner_details_title_tv.setVisibility(View.GONE);
        // getCategory() is dereferenced directly, so this path expects a non-null category; both
        // branches install the same client and settings and differ only in the address loaded.
        if (adBean.getCategory().equals("1") || adBean.getCategory().equals("2")) {
            banner_details_web.setWebViewClient(new HelloWebViewClient());
            banner_details_web.getSettings().setUseWideViewPort(true);
            banner_details_web.getSettings().setLoadWithOverviewMode(true);
            banner_details_web.getSettings().setJavaScriptEnabled(true);
            Log.e("initWeb: ", Api.getAdvBaseUrl() + "consult/siluxing/advertising.html?id=" + adBean.getId() + "&user=" + uid);
            banner_details_web.loadUrl(Api.getAdvBaseUrl() + "consult/siluxing/advertising.html?id=" + adBean.getId() + "&user=" + uid);
        } else {
            banner_details_web.setWebViewClient(new HelloWebViewClient());
            banner_details_web.getSettings().setUseWideViewPort(true);
            banner_details_web.getSettings().setLoadWithOverviewMode(true);
            banner_details_web.getSettings().setJavaScriptEnabled(true);
            banner_details_web.loadUrl(adBean.getContent());
        }

    }

    /**
     * Parses the URL with Intent.URI_INTENT_SCHEME, so an "intent:" style address becomes its full
     * Intent; adding BROWSABLE and clearing component and selector lets it reach only activities
     * that accept browsable links. Any failure, such as a parse error or no matching activity, is
     * caught and printed, so the tap has no effect.
     */
    private void startAlipayActivity(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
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
        switch (message.what) {


        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                this.finish();
                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (banner_details_web != null) {
                // WebView.onPause is called through reflection, so any exception it raises lands
                // in the catch below and leaves isOnPause false.
                banner_details_web.getClass().getMethod("onPause").invoke(banner_details_web, (Object[]) null);
                isOnPause = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (isOnPause) {
                if (banner_details_web != null) {
                    banner_details_web.getClass().getMethod("onResume").invoke(banner_details_web, (Object[]) null);
                }
                isOnPause = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        if (banner_details_web != null) {
            banner_details_web.getSettings().setBuiltInZoomControls(true);
            banner_details_web.setVisibility(View.GONE);
            // The field is nulled after destroy so the null checks in onPause and onResume skip
            // the destroyed view.
            banner_details_web.destroy();
            banner_details_web = null;
        }
        isOnPause = false;
        super.onDestroy();
    }

    /**
     * Because shouldOverrideUrlLoading always returns true, the WebView never follows a link on
     * its own; navigation continues only through the explicit loadUrl call or an outside activity.
     */
    private class HelloWebViewClient extends WebViewClient {
        /**
         * Web links stay in this WebView (Alipay links are handed to the Alipay app),
         * every other scheme is opened by an external app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // On API 23 a URL holding "platformapi" and a separate "startapp" without the joining
            // slash falls through to the host check or loadUrl, while on API 24 and above it also
            // goes to startAlipayActivity.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                if (url.contains("platformapi/startapp")) {
                    startAlipayActivity(url);
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M &&
                        url.contains("platformapi") && url.contains("startapp")) {
                    startAlipayActivity(url);
                } else if (url.contains("ur.alipay.com")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    banner_details_web.loadUrl(url);
                }
            } else {
                // Any non-http scheme, for example "tel:", goes to an outside activity; when none
                // can handle it the ActivityNotFoundException is caught and the page stays as it
                // was.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setComponent(null);
                intent.setSelector(null);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel() stops the load that hit the certificate error; on API 21 and above mixed
            // content is then set to never allowed for this WebView's later loads.
            handler.cancel();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                banner_details_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        }
    }
}
