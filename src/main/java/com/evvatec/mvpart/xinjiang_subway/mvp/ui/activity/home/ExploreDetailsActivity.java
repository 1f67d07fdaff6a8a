/*
 * Shows a single information item. initData requests its detail with the item id and the login
 * user id. handleMessage case 0 stores the bean and fills the title, counters, embedded web page
 * and icons. Cases 1 and 2 update the collect state and counter locally, and case 3 requests the
 * detail again. Until the bean arrives, clicks other than back are ignored. Navigation opens
 * whichever of two map apps is installed, or else a browser, and collecting or sharing requires
 * login. The lifecycle callbacks pause, resume and destroy the WebView.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.Api;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.ExploreBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.home.ExploreDetailsPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.LoginActivity;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;
import com.evvatec.mvpart.xinjiang_subway.views.SimpleWebView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ExploreDetailsActivity extends FloatingBaseActivity<ExploreDetailsPresenter> implements IView, View.OnClickListener{

    TextView title_center_text;
    ImageView title_back_img;

    SimpleWebView explore_details_web;
    TextView explore_details_navigation_tv;
    TextView explore_details_title_tv;
    ImageView explore_details_collect_iv;
    LinearLayout explore_details_collect_ll;
    TextView explore_details_collect_tv;
    LinearLayout explore_details_share_ll;
    TextView explore_details_share_tv;

    private String informationId;
    /**
     * This stays "" when logged out. It is passed to the presenter and also embedded in the web
     * page URL.
     */
    private String user_id = "";
    /**
     * This is null until handleMessage case 0. onClick checks it before using any bean data.
     */
    private ExploreBean exploreBean;
    /**
     * This is set only after the WebView was actually paused, so onResume resumes it only in that
     * case.
     */
    private boolean isOnPause; //是否处于Pause状态

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_explore_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        informationId = getIntent().getStringExtra("informationId");

        title_center_text.setText("详情");
        title_back_img.setVisibility(View.VISIBLE);

        // The id is reset on each call so a stale id is never reused after logout.
        user_id = "";
        if (LoginUserInfoUtil.isLogin()) {
            user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }
        // The detail arrives in handleMessage as what 0, which calls setExploreData.
        mPresenter.detail(Message.obtain(this, "msg"), informationId,user_id);

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        explore_details_navigation_tv.setOnClickListener(this);
        explore_details_collect_ll.setOnClickListener(this);
        explore_details_share_ll.setOnClickListener(this);
    }

    private void setExploreData() {
        explore_details_title_tv.setText(exploreBean.getTitle());
        // Cases 1 and 2 later parse these texts as integers, so the collect count must be numeric
        // text.
        explore_details_collect_tv.setText(exploreBean.getCollectNo());
        explore_details_share_tv.setText(exploreBean.getShareNo());

        // The client is set before loadUrl so that link taps in the page go through
        // HelloWebViewClient.
        explore_details_web.setWebViewClient(new HelloWebViewClient());
        //设置WebView属性，能够执行JavaScript脚本
        explore_details_web.getSettings().setUseWideViewPort(true);
        explore_details_web.getSettings().setLoadWithOverviewMode(true);
        explore_details_web.getSettings().setJavaScriptEnabled(true);
        // The URL combines the item id and user id. For example, id "12" while logged out gives
        // "...information.html?id=12&user=".
        String url = Api.AD_BASE_URL + "consult/siluxing/information.html?id=" + informationId + "&user=" + user_id;
        explore_details_web.loadUrl(url);

        // Type "1" hides the navigation button; every other type shows it.
        if (exploreBean.getType().equals("1")) {
            explore_details_navigation_tv.setVisibility(View.GONE);
        } else {
            explore_details_navigation_tv.setVisibility(View.VISIBLE);
        }

        // Only the status "1" shows the collected icon; any other value shows the uncollected one.
        if (exploreBean.getCollectStatus().equals("1")) {
            explore_details_collect_iv.setImageResource(R.mipmap.icon_ysc);
        } else {
            explore_details_collect_iv.setImageResource(R.mipmap.icon_collect);
        }
    }


    //重写WebViewClient
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs containing "platformapi/startapp" are handed to startAlipayActivity. Above API
            // 23, URLs that contain "platformapi" and "startapp" separately are handed over too.
            // The third host is opened through ACTION_VIEW, and everything else loads in this same
            // WebView.
            if (url.contains("platformapi/startapp")) {
                // url 需要拦截的地址
                startAlipayActivity(url);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                    && url.contains("platformapi")
                    && url.contains("startapp")) {
                //Android 7.0以上跳转支付宝钱包
                startAlipayActivity(url);
            } else if (url.contains("ur.alipay.com")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
            } else {
                //WebView加载web资源
                explore_details_web.loadUrl(url);
            }
            // Returning true stops the WebView from loading the URL itself, which is why the last
            // branch calls loadUrl explicitly.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load. On API 21 and above, mixed content is then
            // disallowed for later loads.
            handler.cancel();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                explore_details_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        }
    }

    /**
     * 启动支付宝app页面
     * @param url
     */
    private void startAlipayActivity(String url) {
        try {
            // URI_INTENT_SCHEME parses intent-style URIs. Adding BROWSABLE and clearing the
            // component and selector leaves the target to normal resolution among browsable
            // activities. A parse error, or no matching activity, is printed and otherwise
            // ignored.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        // Only a snackbar is shown; no state changes here.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // The presenter codes are 0 for detail loaded, 1 for collect added, 2 for collect
        // cancelled, and 3 for a request to reload the detail.
        switch (message.what) {
            case 0:
                exploreBean = (ExploreBean) message.obj;
                setExploreData();
                break;
            case 1:
                ArtUtils.makeText(this, "添加收藏成功");
                exploreBean.setCollectStatus("1");
                explore_details_collect_iv.setImageResource(R.mipmap.icon_ysc);
                // The new count comes from the text on screen, so "5" becomes "6". parseInt throws
                // NumberFormatException if that text is not an integer.
                explore_details_collect_tv.setText((Integer.parseInt(explore_details_collect_tv.getText().toString()) + 1)+"");
                break;
            case 2:
                ArtUtils.makeText(this, "取消收藏成功");
                exploreBean.setCollectStatus("0");
                explore_details_collect_iv.setImageResource(R.mipmap.icon_collect);
                // This mirrors case 1, so "6" becomes "5".
                explore_details_collect_tv.setText((Integer.parseInt(explore_details_collect_tv.getText().toString()) - 1)+"");
                break;
            case 3:
                // Reloading the detail runs setExploreData again with the server's current counts
                // and status.
                mPresenter.detail(Message.obtain(this, "msg"), informationId,user_id);
                break;
        }
    }

    @Override
    public ExploreDetailsPresenter obtainPresenter() {
        return new ExploreDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {
        // Before the detail loads, only back works, because every other branch reads exploreBean.
        if (exploreBean == null && v.getId() != R.id.title_back_img) {
            return;
        }
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.explore_details_navigation_tv:
                // The first package is preferred, the second package is used next, and the browser
                // route is the fallback when neither is installed.
                if (SystemManager.isAvilible(this, "com.baidu.BaiduMap")) {
                    //传入指定应用包名
                    openBaiduMapToGuide();
                } else if (SystemManager.isAvilible(this, "com.autonavi.minimap")) {
                    //传入指定应用的包名
                    openGaodeMapToGuide();
                } else {
                    //跳转到浏览器
                    openBrowserToGuide();
                }
                break;
            case R.id.explore_details_collect_ll:
                // When logged out, LoginActivity opens instead. When logged in, the current
                // collect status chooses between cancelling and adding.
                if (LoginUserInfoUtil.isLogin()) {
                    if (exploreBean.getCollectStatus().equals("1")) {
                        mPresenter.cancelCollect(Message.obtain(this, "msg"),exploreBean.getId());
                    } else {
                        mPresenter.addCollect(Message.obtain(this, "msg"),exploreBean.getId(),"1");
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.explore_details_share_ll:
                if (LoginUserInfoUtil.isLogin()) {
                    // The logo is written to this fixed path only if missing. showShare then
                    // passes the same path as the share image.
                    File file = new File("/sdcard/xinjiang_subway_logo.png");
                    if (!file.exists()) {
                        saveMyBitmap("/sdcard/xinjiang_subway_logo.png", BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
                    }
                    showShare();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    private void showShare() {
        // The title link and the page link both point to the share page for this bean's id. A
        // successful share shows a toast and reports the share for informationId to the presenter.
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(exploreBean.getTitle());
        oks.setTitleUrl("https://share.example/metro_map/share.html?id="+exploreBean.getId());
        // text是分享文本
        oks.setText(exploreBean.getTitle());
        // imagePath是图片的本地路径
        oks.setImagePath("/sdcard/xinjiang_subway_logo.png");//确保SDcard下面存在此张图片
        oks.setUrl("https://share.example/metro_map/share.html?id="+exploreBean.getId());
        oks.setComment(exploreBean.getTitle());
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        oks.setUrl("https://share.example/metro_map/share.html?id="+exploreBean.getId());

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ArtUtils.makeText(ExploreDetailsActivity.this, "分享成功");
                mPresenter.share(Message.obtain(ExploreDetailsActivity.this, "msg"), informationId);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ArtUtils.makeText(ExploreDetailsActivity.this, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ArtUtils.makeText(ExploreDetailsActivity.this, "分享取消");
            }
        });

        // 启动分享GUI
        oks.show(this);
    }

    //图片保存到SD卡
    public void saveMyBitmap(String path, Bitmap bitmap) {
        // A failure in createNewFile is only logged, and writing is still attempted. If the stream
        // cannot be opened the method returns without writing anything. Flush and close errors are
        // each printed separately so that close still runs.
        File f = new File(path);
        try {
            f.createNewFile();
        } catch (IOException e) {
            Log.i("ShareSDK", "在保存图片时出错：" + e.toString());
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开百度地图并发起导航
     */
    private void openBaiduMapToGuide() {
        Intent intent = new Intent();
        // The destination holds the address as its name plus lat,lng from the bean, with driving
        // mode; the values are inserted as-is.
        String url = "baidumap://map/direction?" +
                "destination=name:" + exploreBean.getAddress() + "|" +
                "latlng:" + exploreBean.getLat() + "," + exploreBean.getLon() + "&" +
                "mode=driving&" + "sy=3&index=0&target=1";

        intent.setData(Uri.parse(url));
        startActivity(intent); //启动调用
    }

    /**
     * 启动高德地图显示路线
     */
    private void openGaodeMapToGuide() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        StringBuffer stringBuffer = new StringBuffer("androidamap://")
                .append("navi?sourceApplication=amap");

        // This scheme takes lat before lon, with the coordinate type given as gcj02.
        stringBuffer.append("&lat=").append(exploreBean.getLat())
                .append("&lon=").append(exploreBean.getLon())
                .append("&dname=").append(exploreBean.getAddress())
                .append("&coord_type=").append("gcj02")
                .append("&dev=0")
                .append("&style=").append(2);

        intent.setData(Uri.parse(stringBuffer.toString()));

        startActivity(intent);

    }

    /**
     * 打开浏览器导航
     */
    private void openBrowserToGuide() {
        StringBuffer stringBuffer = new StringBuffer("http://uri.amap.com/")
                .append("navigation?to=");

        // The browser URL takes lon before lat. For example, lon 87.6 and lat 43.8 give
        // "to=87.6,43.8,<address>".
        stringBuffer.append(exploreBean.getLon()).append(",")
                .append(exploreBean.getLat()).append(",")
                .append(exploreBean.getAddress())
                .append("&mode=").append("car").append("&policy=").append(1)
                .append("&src=").append("mypage").append("&coordinate=gaode")
                .append("&callnative=").append(0);

        Uri uri = Uri.parse(stringBuffer.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if(explore_details_web != null){
                // WebView.onPause is invoked by name through reflection. Any exception is printed,
                // and isOnPause stays false in that case.
                explore_details_web.getClass().getMethod("onPause").invoke(explore_details_web,(Object[])null);
                isOnPause = true;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The WebView is resumed only when onPause actually paused it, and the flag is then
            // cleared.
            if(isOnPause){
                if(explore_details_web != null){
                    explore_details_web.getClass().getMethod("onResume").invoke(explore_details_web,(Object[])null);
                }
                isOnPause = false;
            }

        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // The WebView is hidden, destroyed and nulled before super.onDestroy. The null field makes
        // the pause and resume code skip it afterwards.
        if (explore_details_web != null) {
            explore_details_web.getSettings().setBuiltInZoomControls(true);
            explore_details_web.setVisibility(View.GONE);
            explore_details_web.destroy();
            explore_details_web = null;
        }
        isOnPause = false;
        super.onDestroy();
    }
}
