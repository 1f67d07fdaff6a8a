/*
 * Shows a bundled HTML page in a WebView. When the page's script calls AndroidJs.javaMethod with a
 * "lon,lat" string, the activity hands navigation to that point to the first installed of two map
 * apps it checks for, or else to a web navigation page in the browser. The back icon and the
 * system back key first step back through web history and only then close the activity. WebView
 * onPause and onResume are called by reflection to follow the activity lifecycle. isOnPause makes
 * sure a resume is forwarded only after a pause was.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride.LineInquiryPresenter;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;

import java.lang.reflect.Method;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 线路查询
 */

public class LineInquiryActivity extends FloatingBaseActivity<LineInquiryPresenter> implements IView, View.OnClickListener {


    TextView title_center_text;
    ImageView title_back_img;
    WebView line_inquiry_web;
    private String title = "";
    private AMap aMap;
    /**
     * True from a successful onPause call on the WebView until the next onResume.
     */
    private boolean isOnPause;

    /**
     * Written by javaMethod just before any open...ToGuide call, and read by those methods to
     * build their URIs.
     */
    private String lat,lon;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_line_inquiry;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        title_center_text.setText("线路查询");
        title_back_img.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)){
            title_center_text.setText(title);
        }

        initListener();
        // A plain WebViewClient keeps link navigation inside this WebView, which is what makes
        // canGoBack and goBack meaningful.
        line_inquiry_web.setWebViewClient(new WebViewClient());
        line_inquiry_web.getSettings().setUseWideViewPort(true);
        line_inquiry_web.getSettings().setLoadWithOverviewMode(true);
        line_inquiry_web.getSettings().setJavaScriptEnabled(true);
        line_inquiry_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes AndroidJavaScript to page script as AndroidJs; only methods marked
        // @JavascriptInterface can be called.
        line_inquiry_web.addJavascriptInterface(new AndroidJavaScript(),"AndroidJs");
        line_inquiry_web.loadUrl("file:///android_asset/index.html");

    }

    private class AndroidJavaScript {

        @JavascriptInterface
        public void javaMethod(String latlng) {
            // The input must hold a comma, with longitude first: "1.5,2.5" gives lon "1.5" and lat
            // "2.5". Without a comma, latlngs[1] throws.
            if (!latlng.isEmpty() && !latlng.equals("")) {
                    String[] latlngs = latlng.split(",");
                    lon = latlngs[0];
                    lat = latlngs[1];
                    //判断手机有没有安装百度地图
                    if (SystemManager.isAvilible(LineInquiryActivity.this, "com.baidu.BaiduMap")) { //传入指定应用包名
                        openBaiduMapToGuide();
                    } else if (SystemManager.isAvilible(LineInquiryActivity.this, "com.autonavi.minimap")) { //传入指定应用包名
                        openGaodeMapToGuide();
                    } else {
                        openBrowserToGuide();
                    }
                }
        }
    }

    private void startAlipayActivity(String end ) {
        try {
            Intent intent = Intent.parseUri(end,
                    Intent.URI_INTENT_SCHEME);
            // The BROWSABLE category is added and the component cleared, so the intent is matched
            // by its action, data and categories instead of a named component.
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开百度地图导航
     */
    private void openBaiduMapToGuide() {
        Intent intent = new Intent();
        // This URI takes latitude first, then longitude.
        String uri = "baidumap://map/direction?destination="+lat+","+lon+"&mode=driving&sy=3&index=0&target=1";//传递地址参数，方式为纬度,经度
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    /**
     * 打开高德地图导航功能。
     */
    private void openGaodeMapToGuide() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // The coordinates are labelled gcj02.
        StringBuffer stringBuffer = new StringBuffer().append("androidamap://navi?sourceApplication=").append("amap").append("&lat=").append(lat).append("&lon=").append(lon).append("&coord_type=gcj02").append("&dev=0").append("&style=2");//传递地址参数，方式为纬度,经度
        Uri uri = Uri.parse(stringBuffer.toString());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * 打开浏览器使用高德地图导航功能。
     */
    private void openBrowserToGuide() {
        // This URL puts longitude first in the to parameter.
        StringBuilder stringBuffer = new StringBuilder().append("http://uri.amap.com/navigation?").append("to="+lon).append(",").append(lat).append("&mode=car").append("&policy=1").append("&src=mypage").append("&coordinate=gaode").append("&callnative=0");
        Uri uri = Uri.parse(stringBuffer.toString());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        startActivity(intent);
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
    }

    @Override
    public LineInquiryPresenter obtainPresenter() {
        return new LineInquiryPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                // Goes back one page in the WebView history if there is one, and closes the
                // activity only when there is none.
                if (line_inquiry_web.canGoBack()){
                    line_inquiry_web.goBack();
                }else{
                finish();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (line_inquiry_web != null) {
                // If the lookup or the call throws, the exception is printed and isOnPause stays
                // false, so the next onResume forwards nothing.
                Method on = line_inquiry_web.getClass().getMethod("onPause");
                on.invoke(line_inquiry_web, (Object[]) null);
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
                if (line_inquiry_web != null) {
                    Method on = line_inquiry_web.getClass().getMethod("onResume");
                    on.invoke(line_inquiry_web, (Object[]) null);
                }
                isOnPause = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is hidden and destroyed, and the field is nulled, before super.onDestroy
        // runs.
        if (line_inquiry_web != null) {
            line_inquiry_web.getSettings().setBuiltInZoomControls(true);
            line_inquiry_web.setVisibility(View.GONE);
            line_inquiry_web.destroy();
            line_inquiry_web = null;
        }
        isOnPause = false;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same back behaviour as the title back icon.
        if (line_inquiry_web.canGoBack()){
            line_inquiry_web.goBack();
        }else{
            finish();
        }
    }
}
