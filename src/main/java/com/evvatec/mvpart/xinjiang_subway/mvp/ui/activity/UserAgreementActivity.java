/*
 * Shows a titled text page whose content source is chosen by the "type" intent extra. Four known
 * types load a fixed page from Api.AD_BASE_URL straight into the WebView. Any other type asks the
 * presenter for data, and the reply comes back through handleMessage. A reply with what 0 carries
 * a CommonParamBean whose escaped HTML is decoded and rendered. A reply with what 1 carries a
 * RunnerParamBean, which also shows an image. The WebView's pause and resume are driven
 * reflectively from the activity lifecycle, and the WebView is destroyed in onDestroy.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.Api;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RunnerParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.UserAgreementPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.RoundAngleImageView;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;

import java.lang.reflect.Method;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class UserAgreementActivity extends FloatingBaseActivity<UserAgreementPresenter> implements IView, View.OnClickListener {

    /**
     * These fields are package-private so that UserAgreementActivity_ViewBinding, in the same
     * package, can assign them.
     */
    TextView title_center_text;
    ImageView title_back_img;
    RoundAngleImageView user_agreement_img_iv;
    WebView user_agreement_web;
    /**
     * These "" defaults are overwritten in initData by getStringExtra, which returns null for a
     * missing extra.
     */
    private String title = "";
    private String key = "";
    private String type = "";

    private CommonParamBean commonParam;
    private RunnerParamBean runnerParam;
    /**
     * Set only after the WebView was actually paused, so onResume resumes it only after a
     * successful pause.
     */
    private boolean isOnPause;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        key = getIntent().getStringExtra("key");
        type = getIntent().getStringExtra("type");
        title_center_text.setText(title);
        title_back_img.setVisibility(View.VISIBLE);

        // The "type" extra must be present, because a switch on a null String throws
        // NullPointerException.
        switch (type) {
            case "otherRunInfo":
                // For example, this builds AD_BASE_URL + "consult/siluxing/index.html?id=3&user="
                // followed by the user id, or nothing when logged out.
                setWebUrl("consult/siluxing/index.html?", "3");
                break;
            case "openInfo":
                setWebUrl("consult/siluxing/index.html?", "2");
                break;
            case "ridingDis":
                setWebUrl("consult/siluxing/index.html?", "1");
                break;
            case "ticketRule":
                // The notice page is loaded without an id or user query.
                setWebUrl("consult/siluxing/notice.html");
                break;
            default:
                // The message targets this view, which routes the presenter's reply to
                // handleMessage.
                mPresenter.commonParam(Message.obtain(this, "msg"), key, type);
                break;
        }
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    /**
     * Requires commonParam, which is set by handleMessage case 0 just before this call. The image
     * view is hidden because this content has no picture.
     */
    private void setData() {
        user_agreement_img_iv.setVisibility(View.GONE);
        // 还原被转义的HTML实体
        String htmlStr_ = commonParam.getValue();
        // Order matters: "& lt;" must be replaced before " lt;", or it would become "&<". Likewise
        // "&nbsp;" must go before "nbsp;", or it would leave "& ". For example, "& lt;p& gt;"
        // becomes "<p>".
        htmlStr_ = htmlStr_.replaceAll("&amp;", "");
        // String.replaceAll takes a regex, but none of these patterns contain regex
        // metacharacters, so each one matches literally.
        htmlStr_ = htmlStr_.replaceAll("&quot;", "\"");
        htmlStr_ = htmlStr_.replaceAll("& lt;", "<");
        htmlStr_ = htmlStr_.replaceAll("&lt;", "<");
        htmlStr_ = htmlStr_.replaceAll("& gt;", ">");
        htmlStr_ = htmlStr_.replaceAll("&gt;", ">");
        htmlStr_ = htmlStr_.replaceAll(" gt;", ">");
        htmlStr_ = htmlStr_.replaceAll(" lt;", "<");
        htmlStr_ = htmlStr_.replaceAll("&nbsp;", " ");
        htmlStr_ = htmlStr_.replaceAll("nbsp;", " ");
        String htmlStr = SystemManager.getHtmlData(htmlStr_);
        user_agreement_web.loadDataWithBaseURL(null, htmlStr + "", "text/html", "utf-8", null);
    }

    /**
     * Called from handleMessage case 1 after runnerParam has been set. Unlike setData, it shows
     * the image above the text.
     */
    private void setRunData() {
        user_agreement_img_iv.setVisibility(View.VISIBLE);
        // Glide loads the image path with center-crop and shows the default picture if the load
        // fails.
        Glide.with(this).load(runnerParam.getImagePath()).apply(new RequestOptions().centerCrop()
                .error(R.mipmap.icon_pic_default)
                .error(R.mipmap.icon_pic_default))
                .into(user_agreement_img_iv);
        // 还原被转义的HTML实体
        String htmlStr_ = runnerParam.getContent();
        // This is the same decoding sequence as setData, including its order, so keep the two in
        // step when either one changes.
        htmlStr_ = htmlStr_.replaceAll("&amp;", "");
        htmlStr_ = htmlStr_.replaceAll("&quot;", "\"");
        htmlStr_ = htmlStr_.replaceAll("& lt;", "<");
        htmlStr_ = htmlStr_.replaceAll("&lt;", "<");
        htmlStr_ = htmlStr_.replaceAll("& gt;", ">");
        htmlStr_ = htmlStr_.replaceAll("&gt;", ">");
        htmlStr_ = htmlStr_.replaceAll(" gt;", ">");
        htmlStr_ = htmlStr_.replaceAll(" lt;", "<");
        htmlStr_ = htmlStr_.replaceAll("&nbsp;", " ");
        htmlStr_ = htmlStr_.replaceAll("nbsp;", " ");
        String htmlStr = SystemManager.getHtmlData(htmlStr_);
        user_agreement_web.loadDataWithBaseURL(null, htmlStr + "", "text/html", "utf-8", null);
    }

    /**
     * A logged-out user still gets the user= parameter, just with an empty value.
     */
    private void setWebUrl(String adress, String id) {
        String user = "";
        if (LoginUserInfoUtil.isLogin())
            user = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        // The custom client keeps link taps inside this WebView and cancels loads that hit SSL
        // errors.
        user_agreement_web.setWebViewClient(new HelloWebViewClient());
        // The wide viewport together with overview mode scales the remote page to fit the screen
        // width.
        user_agreement_web.getSettings().setUseWideViewPort(true);
        user_agreement_web.getSettings().setLoadWithOverviewMode(true);
        user_agreement_web.getSettings().setJavaScriptEnabled(true);
        user_agreement_web.loadUrl(Api.AD_BASE_URL + adress + "id=" + id + "&user=" + user);
    }

    /**
     * The same setup as the other setWebUrl, but the page is loaded without any query string.
     */
    private void setWebUrl(String adress) {
        String user = "";
        if (LoginUserInfoUtil.isLogin())
            user = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        user_agreement_web.setWebViewClient(new HelloWebViewClient());
        user_agreement_web.getSettings().setUseWideViewPort(true);
        user_agreement_web.getSettings().setLoadWithOverviewMode(true);
        user_agreement_web.getSettings().setJavaScriptEnabled(true);
        user_agreement_web.loadUrl(Api.AD_BASE_URL + adress);
    }

    @Override
    public UserAgreementPresenter obtainPresenter() {
        return new UserAgreementPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        // Only what values 0 and 1 are handled; any other message is ignored.
        switch (msg.what) {
            case 0:
                commonParam = (CommonParamBean) msg.obj;
                setData();
                break;
            case 1:
                runnerParam = (RunnerParamBean) msg.obj;
                setRunData();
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

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (user_agreement_web != null) {
                // WebView.onPause is public, and it is invoked reflectively. Any exception is
                // printed and leaves isOnPause false, so the next onResume does nothing.
                Method failMethod = user_agreement_web.getClass().getMethod("onPause");
                failMethod.invoke(user_agreement_web);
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
            // Resuming happens only after a recorded pause, so the first onResume after creation
            // skips the WebView.
            if (isOnPause) {
                if (user_agreement_web != null) {
                    Method retMethod = user_agreement_web.getClass().getMethod("onResume");
                    retMethod.invoke(user_agreement_web);
                }
                // The flag is cleared even if the WebView is already null, so a stale pause is
                // never resumed later.
                isOnPause = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (user_agreement_web != null) {
            user_agreement_web.getSettings().setBuiltInZoomControls(true);
            user_agreement_web.setVisibility(View.GONE);
            user_agreement_web.destroy();
            // Nulling the field makes the null checks in onPause and onResume skip the destroyed
            // WebView.
            user_agreement_web = null;
        }

        isOnPause = false;
        super.onDestroy();
    }

    private class HelloWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the page with the certificate error from loading at all.
            handler.cancel();
            // setMixedContentMode exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                user_agreement_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView itself load every navigated URL.
            return false;
        }
    }


}
