/*
 * Runs the launch screen: it shows a privacy dialog until it has been accepted once, then checks
 * permissions, then waits one second and asks the start-ad endpoint what to show. The server's
 * reply picks one of three routes: an in-app SplashActivity, a splash ad from one of two SDKs, or
 * no ad at all. Every SDK route ends in goNextActivity, which opens GuideActivity on the first
 * launch (tracked in the "my_subway" preferences) or MainActivity after that, and then finishes.
 * The field canJumpImmediately is shared by onPause, onResume and the skip and close callbacks, so
 * a skip that happens while the activity is in the background only moves on after it resumes. The
 * fields startTime and adTime hold the seconds an ad was on screen, which are reported through
 * AdApiHelper.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.adhub.ads.AdListener;
import com.adhub.ads.widget.CircleProgressView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.ad.AdSplashInterceptView;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.Api;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.StartAdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.tools.AdApiHelper;
import com.evvatec.mvpart.xinjiang_subway.util.Logger;
import com.evvatec.mvpart.xinjiang_subway.util.MyOkHttpClient;
import com.evvatec.mvpart.xinjiang_subway.widget.DialogProtocol;
import com.ixlatra.library.adslib.AdManager;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class WelcomeActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Once the launch flow has moved on, this preference holds "false". Any other value, or no
     * value at all, counts as a first entry.
     */
    private static final String KEY_GUIDE_ACTIVITY = "guide_activity";
    private static final String SHAREDPREFERENCES_NAME = "my_subway";
    private static final String TAG = "AD";
    /**
     * These are message codes handled by mHandler. The code shown here never sends them.
     */
    private static final int SWITCH_MAINACTIVITY = 1000;
    private static final int SWITCH_GUIDACTIVITY = 1001;
    /**
     * Timeout in milliseconds, passed to TTAdNative.loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;

    private FrameLayout adsParent;
    private View mSkipView;

    /**
     * Assumed full ad length of 5000 ms. It is the denominator for both the elapsed-seconds and
     * progress maths in the tick callbacks.
     */
    private int mTotalTime = 5 * 1000;
    private TTSplashAd mSplashAd;
    private DialogProtocol dialogProtocol;
    private SplashAD splashAD;
    /**
     * Holds the time at which the SplashAD fetch started, so onNoAD can work out how long the
     * screen has already been visible.
     */
    private long fetchSplashADTime = 0;
    /**
     * Minimum number of milliseconds the screen stays up when SplashAD returns no ad.
     */
    private int minSplashTimeWhenNoAD = 200;
    /**
     * Set in onStop. The next onResume then moves straight on, so coming back from a page opened
     * by an ad does not leave the user on this screen.
     */
    private boolean mForceGoMain;
    /**
     * Epoch seconds, cut to an int, taken when the TT splash ad is shown. Stay time is measured
     * from this value.
     */
    private int startTime = 0;
    /**
     * Handler:跳转到不同界面
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes other than the two below are ignored. Unlike goNextActivity, neither branch
            // finishes this activity.
            switch (msg.what) {
                case SWITCH_MAINACTIVITY:
                    Intent mainIntent = new Intent(WelcomeActivity.this, MainActivity.class);
                    WelcomeActivity.this.startActivity(mainIntent);
                    WelcomeActivity.this.overridePendingTransition(
                            android.R.anim.fade_in, android.R.anim.fade_out
                    );
                    break;
                case SWITCH_GUIDACTIVITY:
                    Intent guideIntent = new Intent(WelcomeActivity.this, GuideActivity.class);
                    WelcomeActivity.this.startActivity(guideIntent);
                    WelcomeActivity.this.overridePendingTransition(
                            android.R.anim.fade_in, android.R.anim.fade_out
                    );
                    break;
            }
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before super.onCreate, because Android 8.0 rejects a fixed orientation on
        // a translucent or floating window during creation. Only API 26 exactly is affected.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        adsParent = (FrameLayout) this.findViewById(R.id.adsFl);
        mSkipView = findViewById(R.id.skip_view);
        // Starts the chain that runs the dialog, then permissions, then the ad request.
        initData();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

    }

    /**
     * Builds the dialog. Accepting it stores the flag, so later launches skip the dialog and go
     * straight to showContacts. Cancelling it closes the app screen.
     */
    public void initData() {
        //初始化隐私协议
        dialogProtocol = new DialogProtocol(this);
        dialogProtocol.setOnDialogClickListener(new DialogProtocol.OnDialogClickListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onSure() {
                LoginUserInfoUtil.setShowDialog(true);
                showContacts();
            }
        });

        // Returns true once the user has accepted the dialog in an earlier or the current run.
        boolean showDialog = LoginUserInfoUtil.getShowDialog();

        if (!showDialog) {
            dialogProtocol.show();
        } else {
            showContacts();
        }

    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // 8.0
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // On the same API 26 translucent case, later orientation requests are dropped so they
            // cannot raise the same platform exception at runtime.
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Reads the private mActivityInfo field of Activity by reflection and clears its orientation
     * for this instance. It returns false when any reflection step fails, and the orientation is
     * then left unchanged.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            // The fixed orientation from the manifest is dropped for this instance.
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Looks up the internal Window styleable array, resolves it against the current theme and
     * calls the hidden static ActivityInfo.isTranslucentOrFloating. Any reflection failure yields
     * false, so onCreate proceeds as it would for an ordinary window.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            //使用反射fix Only translucent activity can change orientation 异常
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = this.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isTranslucentOrFloating;
    }

    /**
     * Posts the ad request one second later, without blocking the calling thread.
     */
    private void initPhone() {
        // The delayed task runs on the main thread through mHandler, so getAdMsg can start
        // activities and touch views directly.
        mHandler.postDelayed(this::getAdMsg, 1000);  //让闪屏界面停留1秒钟
    }

    /**
     * hasPermissions needs every listed permission before it goes straight on. Otherwise
     * EasyPermissions shows the rationale and asks with request code 0, and the answer comes back
     * through onRequestPermissionsResult.
     */
    public void showContacts() {
        String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CHANGE_CONFIGURATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            initPhone();
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 0, perms)
                    .setRationale("需要申请必要权限，请申请权限。")
                    .setPositiveButtonText("确认")
                    .setNegativeButtonText("")
                    .build());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //请求权限
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //相应权限请求成功
        initPhone();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Picks the guide or the main screen, then stores "false" so every later launch goes to
     * MainActivity. commit writes the value synchronously, so it is saved before finish tears the
     * activity down.
     */
    public void goNextActivity(){
        //跳入主页面
        if (isFirstEnter(this, getClass().getName())) startActivity(new Intent(this, GuideActivity.class));
        else startActivity(new Intent(this, MainActivity.class));
        getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE).edit().putString(KEY_GUIDE_ACTIVITY, "false").commit();
        finish();
    }

    /**
     * 判断是否是第一次进入
     */
    private boolean isFirstEnter(Context context, String className) {
        // A null context or a null or empty class name counts as not first. className is only
        // checked here; the stored key does not depend on it.
        if (context == null || className == null || "".equalsIgnoreCase(className))
            return false;
        // On a fresh install the lookup returns the default "", which is not "false", so the
        // result is true and GuideActivity opens.
        String mResultStr = context.getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE).getString(KEY_GUIDE_ACTIVITY, "");
        if (mResultStr.equalsIgnoreCase("false"))
            return false;
        else
            return true;
    }

    /**
     * 获取开屏图片
     */
    public void getAdMsg() {
        // The callback parses the body as BaseResponse<StartAdBean>. For example, status "1" with
        // sourceType 1 opens SplashActivity; status "0" with sourceType 3 goes to getSdkAd; status
        // "0" with sourceType 1 goes straight on. A failed request also goes straight on.
        MyOkHttpClient client = new MyOkHttpClient(this);
        client.get(Api.BASE_URL + "others/v1/ad/start", new MyOkHttpClient.MyOkHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResponse<StartAdBean>>(){}.getType();
                BaseResponse<StartAdBean> result = gson.fromJson(json,type);
                boolean isIntercept;
                // A skipStatus of 1 asks for the intercept overlay. It is passed along as
                // isIntercept or isInference.
                if (result.getResult().getSkipStatus() == 1) isIntercept = true;
                else isIntercept = false;
                if (result.getResult().getStatus().equals("1") && result.getResult().getSourceType() == 1){
                    Intent intent = new Intent(WelcomeActivity.this, SplashActivity.class);
                    intent.putExtra("isIntercept",isIntercept);
                    // On this route WelcomeActivity is not finished here, and goNextActivity is
                    // not called.
                    startActivity(intent);
                } else if (result.getResult().getSourceType() == 2 || result.getResult().getSourceType() == 3 || result.getResult().getSourceType() == 4) {
                    getSdkAd(result.getResult().getAdId(),result.getResult().getSourceType(),isIntercept);
                } else {
                    goNextActivity();
                }
            }

            @Override
            public void onFailure(String msg) {
                goNextActivity();
            }
        });
    }

    /**
     * Reached only with type 2, 3 or 4 from getAdMsg. The aid parameter is not passed on; each SDK
     * gets its own fixed slot id.
     */
    private void getSdkAd(String aid,int type,boolean isInference){
        // 类型 2 不加载广告；3 和 4 使用固定的广告位 id
        if (2 != type) {
            if (3 == type){
                initTTad("YOUR_TT_SPLASH_CODE_ID",isInference);
            } else if (4 == type){
                loadUnionAd("YOUR_UNION_SPLASH_POS_ID",isInference);
            }
        } else {
            goNextActivity();
        }
    }

    private void loadUnionAd(String aid,boolean isIntercept) {
        // This timestamp has to be taken before the SplashAD is created, because onNoAD measures
        // the elapsed time from here.
        fetchSplashADTime = System.currentTimeMillis();

        splashAD = new SplashAD(this, aid, new SplashADListener() {
            @Override
            public void onADDismissed() {
                Logger.e("UnionAD", "dismiss");
                goNextActivity();
            }

            @Override
            public void onNoAD(AdError error) {
                Logger.e("UnionAD", "noad " + error.getErrorCode() + " - " + error.getErrorMsg());
                long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;
                // For example, if no ad arrives after 50 ms, the navigation waits 150 ms more.
                // After 300 ms it waits 0 ms, so the screen is always visible for at least 200 ms.
                long shouldDelayMills = alreadyDelayMills > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - alreadyDelayMills;
                new Handler().postDelayed(() -> goNextActivity(), shouldDelayMills);
            }

            @Override
            public void onADPresent() {
                Logger.e("UnionAD", "present");
                // The overlay is laid over the ad inside adsParent. Its skip action goes through
                // jumpWhenCanClick instead of navigating directly.
                if (isIntercept){
                    AdSplashInterceptView adSplashInterceptView = new AdSplashInterceptView(WelcomeActivity.this);
                    adSplashInterceptView.setOnSkipListener(() -> {
                        jumpWhenCanClick();
                    });
                    adsParent.addView(adSplashInterceptView);
                }
            }

            @Override
            public void onADClicked() {
                Logger.e("UnionAD", "click");
                // aid here is the SDK slot id, and the same value is used for the click and
                // exposure reports.
                AdApiHelper.adClick(getApplicationContext(),aid);
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                Logger.e("UnionAD", "tick");
                // With 3000 ms left out of 5000 ms, curtime is 2.0, adTime becomes 2 and progress
                // becomes 40. The subtraction happens in long, so the multiply by 100 cannot
                // overflow an int.
                float curtime = (mTotalTime - millisUntilFinished) / 1000f;
                adTime = Math.round(curtime);
                int progress = (int) ((mTotalTime - millisUntilFinished) * 100 / mTotalTime);
                // Progress is drawn only when the skip view in the layout is a CircleProgressView.
                if (mSkipView instanceof CircleProgressView) {
                    CircleProgressView circleProgressView = (CircleProgressView) mSkipView;
                    circleProgressView.setProgress(progress);
                }
            }

            @Override
            public void onADExposure() {
                Logger.e("UnionAD", "exposure");
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                Logger.e("UnionAD", "loaded");
                // For this SDK, exposure is reported when the ad loads, not in onADExposure.
                AdApiHelper.adExposure(getApplicationContext(),aid);
            }
        });

        // The SDK fetches the ad itself and places it inside adsParent. All further flow arrives
        // through the listener above.
        splashAD.fetchAndShowIn(adsParent);
    }

    /**
     * Loads a splash through AdManager into adsParent, with mSkipView as the countdown view and
     * mTotalTime as the length. It reports exposure on load and click on click. On close it
     * reports the adTime last computed by onAdTick.
     */
    private void getDeafultAd(String aid,boolean isInference){
        //加载默认广告
        AdManager.getInstance().loadSplashAd(WelcomeActivity.this, adsParent, mSkipView, "YOUR_ADHUB_SPLASH_ID", mTotalTime, new AdListener() {
            @Override
            public void onAdLoaded() {
                Logger.i(TAG, "onAdLoaded");
                //曝光
                AdApiHelper.adExposure(getApplicationContext(),aid);
            }

            @Override
            public void onAdShown() {
                Logger.i(TAG, "onAdShown");
                if (isInference){
                    AdSplashInterceptView adSplashInterceptView = new AdSplashInterceptView(WelcomeActivity.this);
                    adSplashInterceptView.setOnSkipListener(() -> {
                        jumpWhenCanClick();
                    });
                    adsParent.addView(adSplashInterceptView);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Logger.i(TAG, "onAdFailedToLoad:" + errorCode);
                goNextActivity();
            }

            @Override
            public void onAdClosed() {
                Logger.i(TAG, "onAdClosed");
                // Closing goes through the same gate as skipping, so a close while paused waits
                // for onResume.
                jumpWhenCanClick();
                //关闭
                AdApiHelper.adStay(getApplicationContext(),aid,adTime);
            }

            @Override
            public void onAdTick(long millisUntilFinished) {
                float curtime = (mTotalTime - millisUntilFinished) / 1000f;
                adTime = Math.round(curtime);
                int progress = (int) ((mTotalTime - millisUntilFinished) * 100 / mTotalTime);
                if (mSkipView instanceof CircleProgressView) {
                    CircleProgressView circleProgressView = (CircleProgressView) mSkipView;
                    circleProgressView.setProgress(progress);
                }
            }

            @Override
            public void onAdClicked() {
                Logger.i(TAG, "onAdClick");
                //点击
                AdApiHelper.adClick(getApplicationContext(),aid);
            }

        });
    }

    /**
     * Acts as a two-step gate. It navigates only if the flag is already true; otherwise it sets
     * the flag so the next call moves on. For example, after onPause clears the flag, a skip sets
     * it to true, and the following onResume finds it true and navigates.
     */
    private void jumpWhenCanClick() {
        Logger.i(TAG, "jumpWhenCanClick canJumpImmediately== " + canJumpImmediately);
        if (canJumpImmediately) {
            goNextActivity();
        } else {
            canJumpImmediately = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean showDialog = LoginUserInfoUtil.getShowDialog();

        // Before the dialog has been accepted, resuming does nothing, so the dialog stays in
        // front.
        if (!showDialog) return;
        // After any onStop, such as leaving for a page opened by an ad, returning here moves on
        // right away.
        if (mForceGoMain) {
            goNextActivity();
        }
        Logger.i(TAG, "onResume canJumpImmediately== " + canJumpImmediately);
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        // Setting the flag on every resume means the first resume only arms the gate. A later skip
        // or close then navigates at once.
        canJumpImmediately = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.i(TAG, "onPause canJumpImmediately== " + canJumpImmediately);
        // Cleared while another screen is in front, so skip or close callbacks during that time
        // only arm the gate.
        canJumpImmediately = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets AdManager release the splash it may hold for this activity.
        AdManager.getInstance().releaseSplashAd(WelcomeActivity.this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }
    /**
     * True while the activity is resumed, or after a skip or close arrived during a pause.
     * jumpWhenCanClick and onResume read and update it.
     */
    public boolean canJumpImmediately = false;
    /**
     * Whole seconds an ad stayed on screen, sent with AdApiHelper.adStay.
     */
    private int adTime = 0;

    /**
     * Requests a splash for the given code id, with a preferred image size of 1080x1920, and gives
     * up after AD_TIME_OUT milliseconds. Both the error and the timeout paths go straight on.
     */
    private void initTTad(String aid,boolean isInference){
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(aid)
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                goNextActivity();
            }

            @Override
            public void onTimeout() {
                goNextActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                if (ttSplashAd == null) {
                    return;
                }
                //获取SplashView
                mSplashAd = ttSplashAd;
                View view = ttSplashAd.getSplashView();
                // The ad view is shown only when it exists, the container exists and the activity
                // is not finishing. removeAllViews clears whatever was in the container first; in
                // every other case the app moves on.
                if (view != null && adsParent != null && !WelcomeActivity.this.isFinishing()) {
                    adsParent.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    adsParent.addView(view);
                } else {
                    goNextActivity();
                }

                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        Logger.d(TAG,"onAdClicked");
                        //点击
                        AdApiHelper.adClick(getApplicationContext(),aid);
                        // Stay time is counted in whole seconds since onAdShow. For example, shown
                        // at second 1000 and clicked at second 1003 gives 3.
                        adTime = (int) ((System.currentTimeMillis()/1000) - startTime);
                        AdApiHelper.adStay(getApplicationContext(),aid,adTime);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.d(TAG,"onAdShow");
                        //曝光
                        AdApiHelper.adExposure(getApplicationContext(),aid);
                        // This starting point must be recorded here, because the click, skip and
                        // time-over callbacks all subtract it.
                        startTime = (int) (System.currentTimeMillis()/1000);
                        if (isInference) {
                            AdSplashInterceptView adSplashInterceptView = new AdSplashInterceptView(WelcomeActivity.this);
                            adSplashInterceptView.setOnSkipListener(() -> {
                                jumpWhenCanClick();
                            });
                            adsParent.addView(adSplashInterceptView);
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        Logger.d(TAG,"onAdSkip");
                        // The stay report runs after navigation starts. It uses the application
                        // context rather than this finishing activity.
                        goNextActivity();
                        adTime = (int) ((System.currentTimeMillis()/1000) - startTime);
                        AdApiHelper.adStay(getApplicationContext(),aid,adTime);
                    }

                    @Override
                    public void onAdTimeOver() {
                        Logger.d(TAG,"onAdTimeOver");
                        goNextActivity();
                        adTime = (int) ((System.currentTimeMillis()/1000) - startTime);
                        AdApiHelper.adStay(getApplicationContext(),aid,adTime);
                    }
                });
                if(ttSplashAd.getInteractionType() == 4){
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        // Flips to true on the first active download progress and then stays true
                        // for this listener.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Logger.d(TAG,"下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Logger.d(TAG,"下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Logger.d(TAG,"下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Logger.d(TAG,"安装完成...");
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }
}
