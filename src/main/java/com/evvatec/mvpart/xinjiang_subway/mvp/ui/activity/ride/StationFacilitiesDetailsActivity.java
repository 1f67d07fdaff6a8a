/*
 * Shows a station's facilities: two lists of three rows each and a WebView page for the station
 * named by the "standName" extra. setData configures the WebView and loads the page from
 * Api.AD_BASE_URL with that name as the sName parameter. It runs once in initData and again
 * whenever the presenter delivers a BranchBean as message what 0. The WebView is paused and
 * resumed by reflection in step with the activity, with isOnPause pairing each resume with an
 * earlier pause, and it is destroyed before the base onDestroy. getImgSrc pulls src values out of
 * img tags in an HTML string.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BranchBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride.StationFacilitiesDetailsPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.FacilitiesElevatorAdapter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.FacilitiesWCAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @MenuName 设施服务
 */
public class StationFacilitiesDetailsActivity extends FloatingBaseActivity<StationFacilitiesDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.station_facilities_details_web)
    WebView station_facilities_details_web;
    @BindView(R.id.station_facilities_details_elevator_rv)
    RecyclerView station_facilities_details_elevator_rv;
    @BindView(R.id.station_facilities_details_wc_rv)
    RecyclerView station_facilities_details_wc_rv;

    private List<String> mElevator = new ArrayList<>();
    private FacilitiesElevatorAdapter facilitiesElevatorAdapter;
    private List<String> mWC = new ArrayList<>();
    private FacilitiesWCAdapter facilitiesWCAdapter;
    /**
     * This flag is true only after a pause call went through, so onResume resumes the WebView at
     * most once per pause.
     */
    private boolean isOnPause;
    private String standName;
    /**
     * Holds the last BranchBean the presenter sent as message what 0.
     */
    private BranchBean branchBean;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_station_facilities_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        standName = getIntent().getStringExtra("standName");
        title_center_text.setText("站点详情");
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(station_facilities_details_elevator_rv, new LinearLayoutManager(this));
        ArtUtils.configRecyclerView(station_facilities_details_wc_rv, new LinearLayoutManager(this));
        facilitiesElevatorAdapter = new FacilitiesElevatorAdapter(mElevator);
        station_facilities_details_elevator_rv.setAdapter(facilitiesElevatorAdapter);
        // These three entries give the elevator list three rows; the adapter decides how each row
        // looks.
        mElevator.add("");
        mElevator.add("");
        mElevator.add("");
        facilitiesElevatorAdapter.notifyDataSetChanged();

        facilitiesWCAdapter = new FacilitiesWCAdapter(mWC);
        station_facilities_details_wc_rv.setAdapter(facilitiesWCAdapter);
        // Likewise, these three entries give the WC list three rows.
        mWC.add("");
        mWC.add("");
        mWC.add("");
        facilitiesWCAdapter.notifyDataSetChanged();
        setData();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    private void setData() {
        if (LoginUserInfoUtil.isLogin()) {
            LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }

        // The client is set before loadUrl, so even the first page load uses its certificate-error
        // and navigation handling.
        station_facilities_details_web.setWebViewClient(new HelloWebViewClient());
        WebSettings webSettings = station_facilities_details_web.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // JavaScript is enabled, so scripts in the loaded page run.
        webSettings.setJavaScriptEnabled(true);
        // standName is appended as it is. When the extra was absent, Java string concatenation
        // puts the text null into the query.
        station_facilities_details_web.loadUrl(Api.AD_BASE_URL + "consult/siluxing/branch.html?lNmae=一号线&sName=" + standName);
    }

    /**
     * Scans htmlStr in two passes. A case-insensitive pattern finds each img tag, then a second
     * pattern takes the src value up to a quote, a > or whitespace. For example, <img class="a"
     * src="x.png"> yields x.png. The greedy first pattern can take several tags on one line as a
     * single match, but the inner loop still collects every src inside it. The second pattern is
     * case-sensitive, so only a lowercase src is read. Input with no img tag returns an empty
     * list.
     */
    public List<String> getImgSrc(String htmlStr) {
        String img = "";
        List<String> srcList=new ArrayList<>();
        Pattern p_image;
        Matcher m_image;
        Pattern p_src;
        Matcher m_src;
        String regEx_img = "<img.*src\\s*=\\s*(.*?)[^>]*?>";
        String regEx_src = "src\\s*=\\s*\"?(.*?)(\"|>|\\s+)";
        p_image = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE);
        m_image = p_image.matcher(htmlStr);
        while (m_image.find()) {
            // 得到<img />数据
            img = img + "," + m_image.group();
            // 匹配<img>中的src数据
            p_src = Pattern.compile(regEx_src);
            m_src = p_src.matcher(m_image.group());
            while (m_src.find()) {
                srcList.add(m_src.group(1));
            }
        }
        return srcList;
    }
 
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel() stops the load whenever the certificate check fails. From Lollipop on, the
            // WebView is then also set never to load mixed HTTP content on HTTPS pages.
            handler.cancel();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                station_facilities_details_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false keeps link clicks inside this WebView rather than handing them to
            // another app.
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
                // For what 0, message.obj must be a BranchBean. setData then reloads the same page
                // URL and re-applies the settings.
                branchBean = (BranchBean) message.obj;
                setData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_back_img) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (station_facilities_details_web != null) {
                // onPause is looked up by name and invoked. Any failure is caught and printed,
                // which leaves isOnPause false so onResume does nothing.
                station_facilities_details_web.getClass().getMethod("onPause").invoke(station_facilities_details_web,(Object[])null);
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
            if (isOnPause) {
                if (station_facilities_details_web != null) {
                    station_facilities_details_web.getClass().getMethod("onResume").invoke(station_facilities_details_web,(Object[])null);
                }
                // The flag is cleared even when the WebView is already gone, so a later resume
                // does not retry.
                isOnPause = false;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (station_facilities_details_web != null) {
            station_facilities_details_web.getSettings().setBuiltInZoomControls(true);
            station_facilities_details_web.setVisibility(View.GONE);
            // destroy()先于super.onDestroy()执行
            station_facilities_details_web.destroy();
            // Nulling the field makes the null checks in onPause and onResume skip the destroyed
            // view.
            station_facilities_details_web = null;
        }
        isOnPause = false;
        super.onDestroy();
    }

    @NonNull
    @Override
    public StationFacilitiesDetailsPresenter obtainPresenter() {
        return new StationFacilitiesDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
