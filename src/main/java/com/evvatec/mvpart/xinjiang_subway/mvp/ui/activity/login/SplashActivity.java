/*
 * Runs the launch screen. It asks for storage permission and starts a countdown shown on the skip
 * button. When the network is up, it asks the presenter to start; a what-0 message then supplies
 * the ad image, link and id. When the countdown ends or skip is pressed, goNextActivity opens
 * GuideActivity on first launch or MainActivity afterwards, reports how long the ad was shown, and
 * stores the flag that marks the guide as seen. Tapping the ad opens its link in WebViewActivity
 * and stops the countdown. startTime and adId are shared by the ad message, the click handler and
 * goNextActivity.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.StartAdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.login.SplashPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.tools.AdApiHelper;
import com.evvatec.mvpart.xinjiang_subway.util.ScreenUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 项目启动页，展示广告并倒计时跳转
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements IView,View.OnClickListener {

    //定义获去SD权限的报告码
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Both storage permissions are requested together, though only the write permission is checked
     * before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String SHAREDPREFERENCES_NAME = "my_subway";  //SharedPreferences配置文件的 文件名
    private static final String KEY_GUIDE_ACTIVITY = "guide_activity";  //只需要第一次进入引导页的  key
    private static final int SWITCH_MAINACTIVITY = 1000;               //跳转到MainActivity       的   消息
    private static final int SWITCH_GUIDACTIVITY = 1001;               //跳转到GuideActivity      的 消息

    private Intent it;
    /**
     * Read from the launch intent; when true, tapping the ad does nothing.
     */
    private boolean isIntercept;

    /**
     * Moment the ad was shown, in milliseconds; 0 means there is no display time left to report.
     */
    long startTime;
    @BindView(R.id.ad_image)
    ImageView ad_image;

    @BindView(R.id.ad_timer)
    Button ad_timer;

    /**
     * Starts one above the first value shown: each tick decrements before displaying, so the first
     * tick shows 3 s.
     */
    private Integer ms = 4;
    /**
     * Ad link taken from StartAdBean; it is null until the ad arrives, and the value "none" means
     * there is no link to open.
     */
    String httpUrl;
    private CountDownTimer textTimer;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isIntercept = getIntent().getBooleanExtra("isIntercept",false);
        verifyStoragePermissions(this);
        // The countdown starts before the network check, so the splash moves on whether or not an
        // ad ever loads.
        adCountDown();
        verifyNetwork();


    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenUtil.getScreenWidthDp(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from opening the next screen after this activity is gone.
        if (textTimer != null) {
            textTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 检查是否有获取SD卡的权限
     */
    public static void verifyStoragePermissions(Activity activity) {

        // Any exception from the permission calls is only printed, and the splash carries on.
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void adCountDown(){
        // 3秒倒计时结束后进入下一页面
        textTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
                ms = ms - 1;
                ad_timer.setText("跳过 " + String.valueOf(ms) + " s");
            }

            @Override
            public void onFinish() {
                // Reached after 3000 ms unless the skip button, the ad click or onDestroy
                // cancelled the timer first.
                goNextActivity();
            }
        }.start();
    }

    public void goNextActivity() {

        // The flag is read here before it is written at the end of this method, so the first
        // launch shows the guide and later launches go straight to MainActivity.
        if (isFirstEnter(SplashActivity.this, SplashActivity.this.getClass().getName())) {
            Intent it = new Intent(SplashActivity.this, GuideActivity.class);
            startActivity(it);
            finish();
        } else {
            Intent it = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(it);
            finish();
        }
        // finish does not stop this method, so the stay report and the preference write below
        // still run.
        if(!TextUtils.isEmpty(adId)){
            if(startTime!=0){
                long endTime = System.currentTimeMillis();
                // Elapsed time is rounded to whole seconds; for example, 2600 ms gives 2.6f, which
                // rounds to 3.
                int adTime = Math.round((endTime - startTime)/1000f);
                AdApiHelper.adStay(SplashActivity.this,adId,adTime);
                // Resetting to 0 keeps the same display from being reported again.
                startTime = 0;
            }
        }
        //记录已进入过，下次不再显示引导页
        SharedPreferences sharedPreferences = getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
        SharedPreferences.Editor et = sharedPreferences.edit();
        et.putString(SplashActivity.KEY_GUIDE_ACTIVITY, "false");
        // 提交内容
        et.commit();
    }

    //检测网络
    public void verifyNetwork() {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
            String name = mNetworkInfo.toString();
            Log.i("当前网络可用", name);
            // The ad request is made only when connected; offline, a toast is shown and the
            // countdown still leads on.
            mPresenter.start(me.jessyan.art.mvp.Message.obtain(this, "msg"));
        } else {
            Toast.makeText(SplashActivity.this, "当前网络不可用", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isFirstEnter(Context context, String className) {
        // A null context, or a null or empty class name, counts as not the first entry.
        if (context == null || className == null
                || "".equalsIgnoreCase(className)) {
            return false;
        }
        String mResultStr = context.getSharedPreferences(
                SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(
                KEY_GUIDE_ACTIVITY, "");

        // Any stored value other than "false" (case ignored) means first entry, including the
        // empty default when nothing has been stored yet.
        if (mResultStr.equalsIgnoreCase("false"))
            return false;
        else
            return true;
    }

    //消息处理
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SWITCH_MAINACTIVITY:

                    Intent it = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(it);

                    break;
                case SWITCH_GUIDACTIVITY:
                    Intent in = new Intent(SplashActivity.this, GuideActivity.class);
                    startActivity(in);

                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public SplashPresenter obtainPresenter() {
        return new SplashPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }
    /**
     * Id of the shown ad; null until the ad message arrives, and the click and stay reports are
     * skipped while it is empty.
     */
    String adId = null;
    @Override
    public void handleMessage(me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);

        switch (message.what) {
            case 0:
                // obj is cast without a check, so a what-0 message must carry a StartAdBean.
                StartAdBean startAdBean = (StartAdBean)message.obj;
                httpUrl = startAdBean.getUrl();
                Glide.with(SplashActivity.this).load(startAdBean.getImagePath()).apply(new RequestOptions().centerCrop()).into(ad_image);
                adId = startAdBean.getAdId();
                // The display clock starts when the image is handed to Glide, not when loading
                // finishes.
                startTime = System.currentTimeMillis();
                AdApiHelper.adExposure(SplashActivity.this,adId);
                break;

            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.ad_image:
                if(isIntercept)
                    return;
                if(httpUrl != null && !httpUrl.equals("none")){
                    // Stopping the countdown keeps goNextActivity from opening another screen on
                    // top of the web view.
                    textTimer.cancel();
                    it = new Intent(SplashActivity.this, WebViewActivity.class);
                    it.putExtra("httpUrl",httpUrl);
                    if(!TextUtils.isEmpty(adId)){
                        //点击
                        AdApiHelper.adClick(SplashActivity.this,adId);
                        //查看页面时间  停留时间
                        long endTime = System.currentTimeMillis();
                        int adTime = Math.round((endTime - startTime)/1000f);
                        AdApiHelper.adStay(SplashActivity.this,adId,adTime);
                        // Because startTime is now 0, goNextActivity will not report this display
                        // a second time.
                        startTime = 0;
                    }
                    startActivity(it);
                }
                break;

            case R.id.ad_timer:
                // The timer is cancelled first so onFinish cannot call goNextActivity a second
                // time.
                textTimer.cancel();
                goNextActivity();
                break;
            default:
                break;
        }
    }
}
