/*
 * Shows one message in a WebView by loading a remote page built from the message id and type taken
 * from the launching Intent, plus the login token. initData picks the title text from the type,
 * then setData configures the WebView and loads the page. handleMessage loads the page again when
 * the presenter sends a result. The lifecycle overrides pause, resume and finally destroy the
 * WebView, and isOnPause ensures a resume only follows a successful pause.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.Api;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.MsgDetailBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.home.MessageDetailsPresenter;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MessageDetailsActivity extends FloatingBaseActivity<MessageDetailsPresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.message_details_title_tv)
    TextView message_details_title_tv;
    @BindView(R.id.message_details_time_tv)
    TextView message_details_time_tv;
    @BindView(R.id.message_details_content_web)
    WebView message_details_content_web;
    private MsgDetailBean msgDetail;
    /**
     * True only between a successful WebView pause in onPause and the next onResume.
     */
    private boolean isOnPause;
    private String type = "";
    private String msgId = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_details;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        msgId = getIntent().getStringExtra("msgId");
        // Default title; it stays unless type is "1", "2" or "3", which select the system, notice
        // or activity message title.
        title_center_text.setText("通知消息");
        title_back_img.setVisibility(View.VISIBLE);
        switch (type) {
            case "1":
                title_center_text.setText("系统消息");
                break;
            case "2":
                title_center_text.setText("通知消息");
                break;
            case "3":
                title_center_text.setText("活动消息");
                break;

        }

        setData();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    private void setData() {
        message_details_content_web.setWebViewClient(new HelloWebViewClient());
        message_details_content_web.getSettings().setUseWideViewPort(true);//缩放至屏幕的大小
        message_details_content_web.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        message_details_content_web.getSettings().setJavaScriptEnabled(true);


        // For example, id 7 and type 2 give AD_BASE_URL +
        // "consult/siluxing/message.html?id=7&type=2&token=" followed by the token.
        message_details_content_web.loadUrl(Api.AD_BASE_URL + "consult/siluxing/message.html?id=" + msgId + "&type=" + type + "&token=" + LoginUserInfoUtil.getToken());
    }

    //处理http和https混合的问题
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {//ssl验证失败
            // Cancelling refuses the page whose certificate check failed, so nothing from it is
            // shown.
            handler.cancel();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, this also blocks http content inside https pages for any later
                // load in this WebView.
                message_details_content_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false keeps every link navigation inside this WebView instead of handing
            // it to another app.
            return false;
        }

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
            case 0:
                msgDetail = (MsgDetailBean) message.obj;
                // setData rebuilds the URL from type, msgId and the token and loads the page
                // again.
                setData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.title_back_img:
                MessageDetailsActivity.this.finish();
                break;
        }
    }

    @Override
    public MessageDetailsPresenter obtainPresenter() {
        return new MessageDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (message_details_content_web != null) {
                // The WebView's public onPause is looked up and invoked by reflection; if that
                // throws, the flag stays false and onResume will not resume the view.
                message_details_content_web.getClass().getMethod("onPause").invoke(message_details_content_web, (Object[]) null);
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
            // Resumes only a WebView this activity paused itself; the flag is cleared even if the
            // view is already gone.
            if (isOnPause) {
                if (message_details_content_web != null) {
                    message_details_content_web.getClass().getMethod("onResume").invoke(message_details_content_web, (Object[]) null);
                }
                isOnPause = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (message_details_content_web != null) {
            message_details_content_web.getSettings().setBuiltInZoomControls(true);
            message_details_content_web.setVisibility(View.GONE);
            // destroy releases the WebView's resources, and nulling the field makes the null
            // checks in onPause and onResume skip it afterwards.
            message_details_content_web.destroy();
            message_details_content_web = null;
        }
        isOnPause = false;
        super.onDestroy();
    }
}
