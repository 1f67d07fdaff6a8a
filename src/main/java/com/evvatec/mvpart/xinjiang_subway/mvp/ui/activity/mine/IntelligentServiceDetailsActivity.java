/*
 * Displays a single customer-service entry, passed in as a serialized CustomerBean extra, as a web
 * page in a WebView. initData reads the extras and sets up the heading and back button. setData
 * then configures the WebView and loads a URL built from the entry id and the logged-in user's id.
 * The lifecycle overrides pause and resume the WebView along with the activity and destroy it on
 * exit. isOnPause records whether a pause actually reached the WebView.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CustomerBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.IntelligentServiceDetailsPresenter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import static me.jessyan.art.utils.Preconditions.checkNotNull;

public class IntelligentServiceDetailsActivity extends FloatingBaseActivity<IntelligentServiceDetailsPresenter> implements IView,View.OnClickListener{

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.intelligent_service_details_title_tv)
    TextView intelligent_service_details_title_tv;
    @BindView(R.id.intelligent_service_details_content_web)
    WebView intelligent_service_details_content_web;

    /**
     * Null when the intent carries no CustomerBean extra, in which case setData loads nothing.
     */
    private CustomerBean customer;
    private String title;
    @Override
    public void initData(Bundle savedInstanceState) {
        title =getIntent().getStringExtra("title");
        customer = (CustomerBean) getIntent().getSerializableExtra("CustomerBean");
        title_center_text.setText("智能客服");
        title_back_img.setVisibility(View.VISIBLE);

        // The heading is chosen in order: the default text, then the title extra, then the entry's
        // own title set in setData. With a non-null customer, the entry title is the one that
        // stays.
        if (title!=null) {
            title_center_text.setText(title);
        }

        initListener();

        setData();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }
    /**
     * Returning false keeps link navigation inside this WebView. On an SSL error the load is
     * cancelled. On API 21 and above, mixed content mode is then set to never allow for later
     * loads.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intelligent_service_details_content_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        }
    }
    private void setData() {
        if (customer!=null) {
            title_center_text.setText(customer.getTitle());

            // Stays empty for a logged-out user, so the query ends in "user=" with no value.
            String id = "";
            if (LoginUserInfoUtil.isLogin()) {
                id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
            }

            // The client is set before loadUrl so that the first load already goes through it.
            intelligent_service_details_content_web.setWebViewClient(new HelloWebViewClient());
            intelligent_service_details_content_web.getSettings().setUseWideViewPort(true);
            intelligent_service_details_content_web.getSettings().setLoadWithOverviewMode(true);
            intelligent_service_details_content_web.getSettings().setJavaScriptEnabled(true);
            // Example: entry id 12 and logged-in user id 7 give AD_BASE_URL followed by
            // consult/siluxing/service.html?id=12&user=7.
            intelligent_service_details_content_web.loadUrl(Api.AD_BASE_URL + "consult/siluxing/service.html?id="+customer.getId()+"&user="+id);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_intelligent_service_details;
    }

    @Override
    public IntelligentServiceDetailsPresenter obtainPresenter() {
        return new IntelligentServiceDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        checkNotNull(message);
        switch (message.what) {
            case 0:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    /**
     * True only between a pause that reached the WebView and the next resume, so onResume never
     * resumes a WebView that was not paused.
     */
    private boolean isOnPause;
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (intelligent_service_details_content_web!=null) {
                // Called through reflection. Any failure is caught and printed, and isOnPause then
                // stays false.
                intelligent_service_details_content_web.getClass().getMethod("onPause").invoke(intelligent_service_details_content_web, (Object[]) null);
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
                if (intelligent_service_details_content_web!=null) {
                    intelligent_service_details_content_web.getClass().getMethod("onResume").invoke(intelligent_service_details_content_web, (Object[]) null);
                }
                // Reset even when the WebView field is null, so a stale flag cannot carry over to
                // a later resume.
                isOnPause = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is hidden and destroyed before super.onDestroy. Nulling the field makes the
        // null checks in onPause and onResume skip it afterwards.
        if (intelligent_service_details_content_web!=null) {
            intelligent_service_details_content_web.getSettings().setBuiltInZoomControls(true); //设置显示缩放按钮
            intelligent_service_details_content_web.setVisibility(View.GONE); //设置不可见
            intelligent_service_details_content_web.destroy();
            intelligent_service_details_content_web = null;
        }
        isOnPause = false;
        super.onDestroy();
    }
}
