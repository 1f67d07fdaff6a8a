/*
 * Hosts three tab fragments in one container and switches between them by showing and hiding. A
 * tab comes from a click, a phone shake or a pending ride request. Every switch goes through
 * switchFragment, which keeps index, currentTabIndex and the selected tab frame in step. The ride
 * tab also blocks screenshots, keeps the screen on at full brightness and refreshes the QR code.
 * EventBus tags notify the fragments to refresh and route session-expiry redirects. handleMessage
 * takes presenter results: what 0 brings bottom-icon images and what 1 brings an app version for
 * the update helper.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.ServiceSettings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.BaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AppVersion;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IconEntity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.MainPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.LoginActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.main.HomeFragment;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.main.MineFragment;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.main.RideFragment;
import com.evvatec.mvpart.xinjiang_subway.tools.SensorManagerHelper;
import com.evvatec.mvpart.xinjiang_subway.util.SelectorUtil;
import com.qihoo.appstore.common.updatesdk.lib.UpdateHelper;

import java.util.List;

import me.jessyan.art.integration.AppManager;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity<MainPresenter> implements IView {
    @BindView(R.id.mTabs1)
    FrameLayout mTabs1;
    @BindView(R.id.mTabs2)
    FrameLayout mTabs2;
    @BindView(R.id.mTabs3)
    FrameLayout mTabs3;
    @BindView(R.id.activity_main_rl)
    RelativeLayout activity_main_rl;
    @BindView(R.id.home_page_iv)
    ImageView home_page_iv;
    @BindView(R.id.ride_iv)
    ImageView ride_iv;
    @BindView(R.id.mine_iv)
    ImageView mine_iv;
    private HomeFragment homeFragment;
    private RideFragment rideFragment;
    private MineFragment mineFragment;
    /**
     * Same order as mTabs, so one index selects both the fragment and its tab frame.
     */
    private Fragment[] fragments;

    private FrameLayout[] mTabs;
    /**
     * Tab currently shown. switchFragment reads it to hide the old fragment before updating it.
     */
    private int currentTabIndex;
    private SensorManagerHelper sensorHelper;
    /**
     * Target tab index, 0 home, 1 ride, 2 mine. Shake and click handlers set it, and onRestart
     * reads it to decide which refresh events to post.
     */
    private int index;
    /**
     * Set to ride by gotoRide and cleared by onRestart once it has switched to the ride tab.
     */
    private String type = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Filled after binding, so the array holds the bound views in home, ride, mine order.
        mTabs = new FrameLayout[]{mTabs1,mTabs2,mTabs3};
        homeFragment = HomeFragment.newInstance();
        rideFragment = RideFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        fragments = new Fragment[]{homeFragment,rideFragment,mineFragment};
        // All three fragments are added once and only hidden or shown afterwards, so each keeps
        // its state between switches.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_main_rl,homeFragment)
                .add(R.id.activity_main_rl,rideFragment)
                .add(R.id.activity_main_rl,mineFragment)
                .show(homeFragment)
                .hide(rideFragment)
                .hide(mineFragment).commit();
        currentTabIndex = 0;
        mTabs[0].setSelected(true);
        index = 0;
        registerForContextMenu(mTabs[0]);
        UpdateHelper.getInstance().init(MainActivity.this, ContextCompat.getColor(this, R.color.color_3686ff));
        mPresenter.getAppVersion(Message.obtain(this, "msg"));
        sensorHelper = new SensorManagerHelper(this);
        // Shake toggles between home and ride. From 0 or 2 it goes to ride, and from 1 it goes
        // back to home, so a shake never lands on mine.
        sensorHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
            @Override
            public void onShake() {
                // Posted before any switch so an open dialog is told to close first.
                EventBus.getDefault().post("DialogDismiss","DialogDismiss");
                switch (index){
                    case 0:
                        index = 1;
                        EventBus.getDefault().post("CheckRide","CheckRide");
                        EventBus.getDefault().post("CheckOrCode","CheckOrCode");
                        break;
                    case 1:
                        index = 0;
                        EventBus.getDefault().post("UpDataDot","UpDataDot");
                        break;
                    case 2:
                        index = 1;
                        EventBus.getDefault().post("CheckRide","CheckRide");
                        EventBus.getDefault().post("CheckOrCode","CheckOrCode");
                        break;
                }
                switchFragment(index,10);
            }
        });
        //这里获取底部icon的切换图片
        mPresenter.iconBottom(Message.obtain(this, "msg"));
        // Marks the privacy notice as shown and agreed for the map services SDK.
        ServiceSettings.updatePrivacyShow(MainActivity.this,true,true);
        ServiceSettings.updatePrivacyAgree(MainActivity.this,true);
    }
    // 切换 tab 点击事件
    @OnClick({R.id.home_page_fl, R.id.ride_fl, R.id.mine_fl})
    public void onTabClicked(View view) {
        // Each click, even on the current tab, posts the dismiss and per-tab refresh events before
        // switching.
        EventBus.getDefault().post("DialogDismiss","DialogDismiss");
        switch (view.getId()) {
            case R.id.home_page_fl:
                index = 0;
                EventBus.getDefault().post("UpDataDot","UpDataDot");
                break;
            case R.id.ride_fl:
                index = 1;
                EventBus.getDefault().post("CheckRide","CheckRide");
                EventBus.getDefault().post("CheckOrCode","CheckOrCode");
                break;
            case R.id.mine_fl:
                index = 2;
                EventBus.getDefault().post("upDataUser","upDataUser");
                break;
        }
        switchFragment(index,10);
    }
    /**
     * Applies the window settings for the target tab, swaps fragments only when the tab changes,
     * then moves the selected state from the old tab frame to the new one.
     */
    private void switchFragment(int index,int duration) {
        this.index = index;
        // Applied even when the ride tab is already shown, so re-selecting it resets and rebuilds
        // the QR code again.
        if (index == 1) {
            //禁止截屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            //保持屏幕常亮
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            //保持屏幕最大亮度
            setWindowBrightness(this, 1);
            //重置界面二维码
            if (rideFragment != null){
                rideFragment.resetRQCodeView();
                rideFragment.initQrCode();
                // initLocation failures are only printed, so the tab still switches.
                try {
                    rideFragment.initLocation();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            setWindowBrightness(this, -1);
        }
        // Skipping the transaction for the same tab avoids hiding and re-showing the visible
        // fragment. commitAllowingStateLoss lets a switch from onRestart or a shake commit even
        // after state has been saved.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            // A fallback in case the fragment is no longer added. initData normally adds all
            // three.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.activity_main_rl, fragments[index]);
            }
            trx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            trx.show(fragments[index]).commitAllowingStateLoss();
        }
        // Clear the old selection before setting the new one. When old and new are the same tab,
        // it ends up selected.
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    @Subscriber(tag = "goLoginActivity")
    public void goLoginActivity(int code){
        // Code 1000 shows the login-expired text. Any other code shows the
        // logged-in-on-another-phone text. Either way the login screen is opened.
        if(code == 1000){
            ArtUtils.makeText(this,"该账号登录过期！");
        }else{
            ArtUtils.makeText(this,"该账号已在别的手机登录！");
        }
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Subscriber(tag = "showToast")
    public void showToast(String toast){
        // The text is always the account-frozen message, whatever string is posted.
        ArtUtils.makeText(this,"该账号已被冻结！");
    }

    @Override
    public MainPresenter obtainPresenter() {
        return new MainPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // what picks the payload type: 0 is a List of IconEntity, and 1 is an AppVersion.
        switch (message.what){
            case 0:
                List<IconEntity> obj = (List<IconEntity>) message.obj;
                // Entries are read in pairs as the loop reaches indices 1, 2 and 4. At i=1 it
                // reads home from 0 and 1, at i=2 ride from 2, and at i=4 mine from 3 and 4. A
                // list of size 5 sets all three. A list of size 3 sets home and ride but leaves
                // mine unchanged. An empty list changes nothing.
                for (int i = 0;i<obj.size();i++){
                    switch (i){
                        case 1:
                            String home_page_icon_chosen_url = obj.get(0).getImagePath();
                            String home_page_icon_initial_url = obj.get(1).getImagePath();
                            // Both URLs must be non-empty to build the selector from the network.
                            // Otherwise the bundled drawables are used.
                            if (!TextUtils.isEmpty(home_page_icon_chosen_url) && !TextUtils.isEmpty(home_page_icon_initial_url)){
                                SelectorUtil.addSeletorFromNet(MainActivity.class,home_page_icon_chosen_url,home_page_icon_initial_url,home_page_iv);
                            }else {
                                SelectorUtil.addSelectorFromDrawable(MainActivity.this,R.mipmap.icon_sy_wx,R.mipmap.icon_sy,home_page_iv);
                            }
                            break;
                        case 2:
                            String ride_icon_chosen_url = obj.get(2).getImagePath();
                            // The ride icon is loaded as a single image. icon_cc is shown while
                            // loading and also when the load fails, including for an empty URL.
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.icon_cc)//加载成功之前占位图
                                    .error(R.mipmap.icon_cc);//加载失败后显示的图片
                            Glide.with(this)
                                    .load(ride_icon_chosen_url)
                                    .apply(options)
                                    .into(ride_iv);
                            break;
                        case 4:
                            String mine_icon_chosen_url = obj.get(3).getImagePath();
                            String mine_icon_initial_url = obj.get(4).getImagePath();
                            if (!TextUtils.isEmpty(mine_icon_chosen_url) && !TextUtils.isEmpty(mine_icon_initial_url)){
                                SelectorUtil.addSeletorFromNet(MainActivity.class,mine_icon_chosen_url,mine_icon_initial_url,mine_iv);
                            }else {
                                SelectorUtil.addSelectorFromDrawable(MainActivity.this,R.mipmap.icon_wd,R.mipmap.icon_wd_xz,mine_iv);
                            }
                            break;
                    }

                }
                break;
            case 1:
                AppVersion appVersion = (AppVersion) message.obj;
                // Passes whether getUpdateAndroid equals 1 as the update helper's boolean flag.
                UpdateHelper.getInstance().autoUpdate(this.getPackageName(),appVersion.getUpdateAndroid() == 1,10000L);
                break;
        }
    }

    @Subscriber(tag = "gotoRide")
    public void gotoRide(String type) {
        // The type argument is ignored. Only the pending ride flag is set, and onRestart consumes
        // it.
        this.type = "ride";
        startActivity(new Intent(MainActivity.this, MainActivity.class));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (sensorHelper != null) {
            sensorHelper.start();
        }
        // A pending ride request switches to the ride tab once, then the flag is cleared so later
        // restarts keep the current tab.
        if (type != null && type.equals("ride")) {
            switchFragment(1, 10);
            type = "";
        }
        // Posts the refresh events for whichever tab is current, just as a click on that tab
        // would.
        if (index == 1){
            EventBus.getDefault().post("CheckRide","CheckRide");
            EventBus.getDefault().post("CheckOrCode","CheckOrCode");
        }
        if (index == 2){
            EventBus.getDefault().post("upDataUser","upDataUser");
        }
        if (index == 0) {
            EventBus.getDefault().post("UpDataDot","UpDataDot");
        }

        // onStop clears keep-screen-on and resets brightness, so they are reapplied here for the
        // ride tab.
        if (index == 1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            setWindowBrightness(this, 1);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            setWindowBrightness(this, -1);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (sensorHelper != null) {
            sensorHelper.stop();

        }
        // Leaving the screen drops keep-on and restores system brightness. FLAG_SECURE is left as
        // it is.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setWindowBrightness(this, -1);
    }

    /**
     * 设置窗口亮度
     *
     * @param activity 需要设置的activity
     * @param value    亮度值，范围：具体为0.0f-1.0f，如果为-1.0f，改变为系统默认亮度
     */
    private void setWindowBrightness(Activity activity, float value) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Changes the brightness of this window only, not the system setting.
        lp.screenBrightness = value;
        window.setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // Back exits the whole app through AppManager instead of just finishing this activity.
        AppManager.getAppManager().appExit();
    }
}
