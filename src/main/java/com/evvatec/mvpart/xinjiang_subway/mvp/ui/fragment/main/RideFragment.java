/*
 * Drives the ride screen: a signed ride QR code built from a cached server response and key pair,
 * tabs that switch between the normal code and ticket codes, a next-train countdown with a
 * congestion gauge, a banner of images and native ads, and a grid of service icons. User taps and
 * EventBus events call RidePresenter methods, and every reply comes back through handleMessage,
 * which switches on message.what to update views or cached data in LoginUserInfoUtil. The fields
 * ticketType, openPayTimesTicket, isChange and hasTimesCode are read and written by the click
 * handler, the replies and two Handler loops, so they decide which code is requested or drawn at
 * any moment. initData must run before any click or reply, since it finds the bottom-sheet views,
 * builds the adapters and creates the dialogs the other methods use.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.tu.loadingdialog.LoadingDailog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.ad.AdController;
import com.evvatec.mvpart.xinjiang_subway.ad.RideBannerAdStrategy;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.app.utils.TimeUtil;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.DegreeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.GenerateKeyBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.GetQRCodeResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IconEntity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.OperationTimeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RodeStateBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignResultBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignUrlBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SwitchCardBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserTicketState;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.main.RidePresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.LinkUrlActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.LoginActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.BannerDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.IntelligentServiceActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.MyItineraryActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.SubwayTicketActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.TicketPurchaseRecordActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.FareInquiryActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.LineInquiryActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.LostFoundActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.OpeningHoursActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.SelectPaymentMethodActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.StationFacilitiesActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.SubwayInformationActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.SurroundingExplorationActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.VerifiedActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.BannerIndexAdapter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.RideUtilsAdapter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.UpPopupWindowView;
import com.evvatec.mvpart.xinjiang_subway.sm.Util;
import com.evvatec.mvpart.xinjiang_subway.tools.AdApiHelper;
import com.evvatec.mvpart.xinjiang_subway.tools.NetworkChangeListenHelper;
import com.evvatec.mvpart.xinjiang_subway.tools.SignUtils;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;
import com.evvatec.mvpart.xinjiang_subway.util.Logger;
import com.evvatec.mvpart.xinjiang_subway.util.TimeChangeUtils;
import com.evvatec.mvpart.xinjiang_subway.widget.IPopupWindow;
import com.ixlatra.library.adslib.AdManager;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.swetake.util.Qrcode;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.BindView;
import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * Acts both as the presenter's view, receiving replies in handleMessage, and as the single click
 * listener for every view, popup button and bottom-sheet item that initListener and
 * initPopupWindow register.
 */
public class RideFragment extends BaseFragment<RidePresenter> implements IView, View.OnClickListener {
    /**
     * Used as a log tag and as the prefix of native ad keys (TAG + ad id), so one ad id always
     * maps to the same key in resume and release calls.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * This view's id is fragment_ride_right_tv, not to_login, so a logged-out tap on it falls to
     * the default branch of onClick and shows the login dialog; logged in, no case matches it.
     */
    @BindView(R.id.fragment_ride_right_tv)
    TextView to_login;
    @BindView(R.id.fragment_ride_congestion_ll)
    LinearLayout fragment_ride_congestion_ll;
    @BindView(R.id.fragment_ride_fare_inquiry_rl)
    RelativeLayout fragment_ride_fare_inquiry_rl;
    @BindView(R.id.fragment_ride_subway_information_rl)
    RelativeLayout fragment_ride_subway_information_rl;
    @BindView(R.id.fragment_ride_station_facilities_rl)
    RelativeLayout fragment_ride_station_facilities_rl;
    @BindView(R.id.fragment_ride_lost_found_rl)
    RelativeLayout fragment_ride_lost_found_rl;
    @BindView(R.id.fragment_ride_surrounding_exploration_rl)
    RelativeLayout fragment_ride_surrounding_exploration_rl;
    @BindView(R.id.fragment_ride_opening_hours_rl)
    RelativeLayout fragment_ride_opening_hours_rl;
    @BindView(R.id.fragment_ride_intelligent_service_rl)
    RelativeLayout fragment_ride_intelligent_service_rl;
    @BindView(R.id.fragment_ride_index_rv)
    RecyclerView fragment_ride_index_rv;
    @BindView(R.id.fragment_ride_banner)
    ConvenientBanner fragment_ride_banner;
    /**
     * Panel under the code that holds the tips text and the buy-ticket text; the code views toggle
     * it together with those two texts.
     */
    @BindView(R.id.fragment_ride_no_code_ll)
    LinearLayout fragment_ride_no_code_ll;
    @BindView(R.id.fragment_ride_qr_code_loading)
    ProgressBar fragment_ride_qr_code_loading;
    @BindView(R.id.fragment_ride_qr_code_iv)
    ImageView fragment_ride_qr_code_iv;
    @BindView(R.id.fragment_ride_no_code_tips_tv)
    TextView fragment_ride_no_code_tips_tv;
    /**
     * Opens the ticket-state query online, or the payment-choice popup when offline.
     */
    @BindView(R.id.fragment_pay_change)
    ImageView fragment_pay_change;
    @BindView(R.id.fragment_ride_utils_ll)
    LinearLayout fragment_ride_utils_ll;
    @BindView(R.id.fragment_ride_utils_rv)
    RecyclerView fragment_ride_utils_rv;
    @BindView(R.id.fragment_ride_message_rl)
    RelativeLayout fragment_ride_message_rl;
    @BindView(R.id.fragment_ride_logout_ll)
    LinearLayout fragment_ride_logout_ll;
    @BindView(R.id.fragment_ride_verified_ll)
    LinearLayout fragment_ride_verified_ll;
    @BindView(R.id.fragment_ride_signing_ll)
    LinearLayout fragment_ride_signing_ll;
    @BindView(R.id.dialog_signing_to_open)
    TextView dialog_signing_to_open;
    @BindView(R.id.fragment_ride_rode_no_pay_ll)
    LinearLayout fragment_ride_rode_no_pay_ll;
    @BindView(R.id.dialog_rode_no_pay_message_tv)
    TextView dialog_rode_no_pay_message_tv;
    @BindView(R.id.dialog_rode_no_pay_to_open)
    TextView dialog_rode_no_pay_to_open;
    @BindView(R.id.to_open)
    TextView to_open;
    /**
     * The three tabs below are marked by setSelected, and the selected tab's label is set to text
     * size 20 while the other two get 15.
     */
    @BindView(R.id.ride_bus_code_fl)
    FrameLayout ride_bus_code_fl;
    @BindView(R.id.ride_tickets_code_fl)
    FrameLayout ride_tickets_code_fl;
    @BindView(R.id.ride_time_code_fl)
    FrameLayout ride_time_code_fl;
    @BindView(R.id.ride_bus_code_tv)
    TextView ride_bus_code_tv;
    @BindView(R.id.ride_tickets_code_tv)
    TextView ride_tickets_code_tv;
    @BindView(R.id.ride_time_code_tv)
    TextView ride_time_code_tv;
    @BindView(R.id.fragment_up_data_tv)
    TextView fragment_up_data_tv;
    @BindView(R.id.fragment_ride_time_arrival_tv)
    TextView fragment_ride_time_arrival_tv;
    @BindView(R.id.fragment_ride_start_tv)
    TextView fragment_ride_start_tv;
    @BindView(R.id.fragment_ride_end_tv)
    TextView fragment_ride_end_tv;
    @BindView(R.id.fragment_ride_change_iv)
    ImageView fragment_ride_change_iv;
    @BindView(R.id.fragment_ride_congestion_iv1)
    ImageView fragment_ride_congestion_iv1;
    @BindView(R.id.fragment_ride_congestion_iv2)
    ImageView fragment_ride_congestion_iv2;
    @BindView(R.id.fragment_ride_congestion_iv3)
    ImageView fragment_ride_congestion_iv3;
    @BindView(R.id.fragment_ride_congestion_iv4)
    ImageView fragment_ride_congestion_iv4;
    /**
     * Tapping this layout or the selected-code label opens the bottom sheet with the two code
     * choices.
     */
    @BindView(R.id.layout_code)
    LinearLayout layoutCode;
    @BindView(R.id.fragment_ride_selected_qr_tv)
    TextView fragment_ride_selected_qr_tv;
    @BindView(R.id.fragment_ride_no_code_tv)
    TextView fragment_ride_no_code_tv;
    @BindView(R.id.fragment_ride_line_inquiry_rl)
    RelativeLayout fragment_ride_line_inquiry_rl;

    // 以下四个控件位于底部弹窗中，在 initData 中查找
    TextView fragment_ride_normal_code_tv;
    /**
     * These stay null until initData looks them up in the bottom sheet, so initListener must run
     * after those lookups.
     */
    TextView fragment_ride_times_code_tv;
    ImageView fragment_ride_normal_code_iv;
    ImageView fragment_ride_times_code_iv;

    public static RideFragment newInstance() {
        RideFragment fragment = new RideFragment();
        return fragment;
    }

    /**
     * Inflates without attaching; the fragment framework adds the returned view to container
     * itself.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ride, container, false);
    }

    private RideUtilsAdapter rideUtilsAdapter;
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Shown while a ticket-state request from the pay-change button is pending; every
     * handleMessage, every showMessage and the loadCancel event cancel it.
     */
    private LoadingDailog loading;

    /**
     * Sets up views, dialogs and listeners first, then starts location, sends the first presenter
     * requests, and finally draws whatever QR code is cached.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The normal-code tab starts selected, matching the field's initial ticketType of 1.
        ride_bus_code_fl.setSelected(true);
        ride_tickets_code_fl.setSelected(false);
        ride_time_code_fl.setSelected(false);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArtUtils.configRecyclerView(fragment_ride_index_rv, manager);
        // The adapter keeps this list instance; initBanner clears and refills the same list, so
        // mData must never be reassigned.
        bannerIndexAdapter = new BannerIndexAdapter(mData);
        fragment_ride_index_rv.setAdapter(bannerIndexAdapter);
        ArtUtils.configRecyclerView(fragment_ride_utils_rv, new GridLayoutManager(getContext(), 4));
        // Same rule as mData: case 11 of handleMessage clears and refills iconEntities in place
        // and then notifies this adapter.
        rideUtilsAdapter = new RideUtilsAdapter(iconEntities);
        fragment_ride_utils_rv.setAdapter(rideUtilsAdapter);

        // Back can cancel the loading dialog, a touch outside cannot.
        loading = new LoadingDailog.Builder(getContext()).setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false).create();

        bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(R.layout.design_bottom_sheet);

        // The views come from the dialog's delegate after setContentView; looking them up earlier
        // would return null.
        fragment_ride_normal_code_tv = bottomSheetDialog.getDelegate().findViewById(R.id.fragment_ride_normal_code_tv);
        fragment_ride_times_code_tv = bottomSheetDialog.getDelegate().findViewById(R.id.fragment_ride_times_code_tv);
        fragment_ride_normal_code_iv = bottomSheetDialog.getDelegate().findViewById(R.id.fragment_ride_normal_code_iv);
        fragment_ride_times_code_iv = bottomSheetDialog.getDelegate().findViewById(R.id.fragment_ride_times_code_iv);
        // Popups and listeners come after the bottom-sheet lookups because initListener registers
        // click listeners on those four views.
        initPopupWindow();
        initListener();
        // Location failure is only printed, so setup continues and lon and lat keep their earlier
        // values until a fix arrives.
        try {
            initLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The location callback is asynchronous, so this first arrival request sends whatever lon
        // and lat hold now, initially empty strings.
        getLocData();

        // Replies return through handleMessage, which puts icon lists into case 11, a
        // SwitchCardBean into case 12 and the open-pay flag into case 15.
        mPresenter.iconRode(Message.obtain(this, "msg"));
        mPresenter.switchCardTips(Message.obtain(this, "msg"));
        mPresenter.getOpendPay(Message.obtain(this, "msg"));

        // Locks the manual refresh text for 5 s after each tap in onClick; onTick keeps it
        // unclickable each second and onFinish unlocks it, both skipped once the activity is
        // finishing.
        countDownTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (getActivity() != null) {
                    if (!getActivity().isFinishing()) {
                        fragment_up_data_tv.setClickable(false);
                    }
                }
            }

            @Override
            public void onFinish() {
                if (getActivity() != null) {
                    if (!getActivity().isFinishing()) {
                        fragment_up_data_tv.setClickable(true);
                    }
                }
            }
        };

        // Online events re-request the code through initQrCode; offline events show the spinner
        // through the updateUI handler.
        registerNetworkListener();
        // Called directly with an unused argument; it only sends a request when logged in, and
        // case 7 caches the key pair that sign and signCode need.
        getGenerateKey("");
        // Draws the code from cached data right away, or a grey placeholder when the response or
        // key pair is missing.
        sign();


    }

    private IPopupWindow loginHintWindow;
    private IPopupWindow changePayWindow;
    private IPopupWindow openBusWindow;

    /**
     * Each popup gets this fragment as its listener, so buttons inside, such as add_type_bank_card
     * in the pay popup, land in onClick.
     */
    private void initPopupWindow() {
        loginHintWindow = IPopupWindow.defaultDialog(getActivity());
        loginHintWindow.initLoginHintView(this);
        changePayWindow = IPopupWindow.defaultDialog(getActivity());
        changePayWindow.initPayChangeView(this);
        openBusWindow = IPopupWindow.defaultDialog(getActivity());
        openBusWindow.initOpenBusView(this);
    }

    /**
     * Checks the cached code's time against the current time, formatted as 14 digits
     * yyyyMMddHHmmss, and either redraws from the cache or asks the user to refresh. A response
     * without a time leaves overTime at its value from the last check.
     */
    private void refreshQrCode() {
        GetQRCodeResponse generate = LoginUserInfoUtil.getGenerate();

        if (generate == null) return;
        String authSecureKey = generate.getQrCode();
        if (!TextUtils.isEmpty(authSecureKey)) {
            String authSecureTime = generate.getAuthsecuretime();
            if (!TextUtils.isEmpty(authSecureTime)) {
                // A true result from TimeUtil.isDate2Bigger counts as expired and leads to the
                // refresh dialog instead of a redraw.
                overTime = TimeUtil.isDate2Bigger(authSecureTime, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            }
            if (!overTime) {
                signCode(authSecureKey);
            } else {
                new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("二维码已过期,请刷新")
                        .setPositiveButton("刷新", (dialog, which) -> {
                            fragment_ride_qr_code_iv.setVisibility(View.GONE);
                            fragment_ride_qr_code_loading.setVisibility(View.VISIBLE);
                            // Hides the code and shows the spinner; handleMessage hides the
                            // spinner again when the next reply arrives.
                            mPresenter.basicParam(Message.obtain(this, "msg"));
                        }).create().show();
            }
        }
    }

    /**
     * Times how long the banner is visible: a hide reports the elapsed seconds for the current ad
     * ids and resets the start time to 0, and a show with the start time at 0 starts timing and
     * reports an exposure.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (aids.size() > 0) {
                StringBuilder ids = new StringBuilder();
                for (String aid : aids) {
                    ids.append(aid);
                    ids.append(",");
                }
                // Joins the ids with commas and drops the trailing one, for example {a, b} gives
                // "a,b," and then "a,b"; HashSet order is not fixed.
                String adids = ids.toString().substring(0, ids.toString().length() - 1);
                // Rounds milliseconds to whole seconds, for example 12,600 ms becomes 12.6 and
                // rounds to 13.
                int stays = Math.round((System.currentTimeMillis() - bannerAdStartTime) / 1000f);
                AdApiHelper.adStays(getActivity(), adids, stays);
            }
            bannerAdStartTime = 0;
        } else {
            if (bannerAdStartTime == 0) {
                bannerAdStartTime = System.currentTimeMillis();
                if (aids.size() > 0) {
                    StringBuilder ids = new StringBuilder();
                    for (String aid : aids) {
                        ids.append(aid);
                        ids.append(",");
                    }
                    String adids = ids.toString().substring(0, ids.toString().length() - 1);
                    AdApiHelper.adExposure(getActivity(), adids);
                }
            }
        }
    }

    /**
     * Rebuilds the banner from a new ad list: releases the native ads of the old ids, resets the
     * indicator list so only page 0 is lit, collects the new ids and hands the list to the banner.
     */
    private void initBanner(List<AdBean> list) {
        mData.clear();
        for (String aid : aids) {
            AdManager.getInstance().releaseNativeAd(TAG + aid);
        }
        aids.clear();
        for (int i = 0; i < list.size(); i++) {
            mData.add(false);
        }
        // An empty list leaves mData empty, so there is no page 0 to mark.
        if (mData.size() != 0) {
            mData.set(0, true);
        }
        for (AdBean ad : list) {
            aids.add(ad.getId());
        }
        bannerIndexAdapter.notifyDataSetChanged();
        if (fragment_ride_banner != null) {
            fragment_ride_banner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    return new LocalImageHolderView(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_banner_ride;
                }
            }, list).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // Auto-scroll every 3000 ms only makes sense with two or more pages; a single page is
            // held still.
            if (list.size() > 1) {
                fragment_ride_banner.startTurning(3000);
            } else {
                fragment_ride_banner.stopTurning();
            }

            // Only starts timing and reports exposure when no timing is running, so a reload while
            // the banner is visible does not restart the stay count.
            if (bannerAdStartTime == 0) {
                bannerAdStartTime = System.currentTimeMillis();
                if (aids.size() > 0) {
                    StringBuilder ids = new StringBuilder();
                    for (String aid : aids) {
                        ids.append(aid);
                        ids.append(",");
                    }
                    String adids = ids.toString().substring(0, ids.toString().length() - 1);
                    AdApiHelper.adExposure(getActivity(), adids);
                }
            }
        }
    }

    /**
     * Puts the screen back on the normal code, with ticketType 1 and the code image visible, then
     * redraws from the cache; onResume calls this, so every resume starts on the normal code.
     */
    public void resetRQCodeView() {
        ticketType = 1;
        fragment_ride_qr_code_loading.setVisibility(View.GONE);
        fragment_ride_no_code_ll.setVisibility(View.VISIBLE);
        fragment_ride_qr_code_iv.setVisibility(View.VISIBLE);
        fragment_ride_no_code_tips_tv.setVisibility(View.GONE);
        fragment_ride_no_code_tv.setVisibility(View.GONE);
        sign();
    }

    /**
     * Created lazily by LocalImageHolderView.updateUI and shared by all ad pages; each bind
     * re-points the controller at its own container.
     */
    private AdController controller;
    private RideBannerAdStrategy strategy;

    /**
     * Only errorCode 0 counts as a fix; values are kept as strings because getLocData passes them
     * straight to the presenter, and errors are logged while earlier values are kept.
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    lon = "" + location.getLatitude();
                    lat = "" + location.getLongitude();
                } else {
                    Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    /**
     * Configures a one-shot, high-accuracy request with mock locations allowed, a 20,000 ms
     * network timeout and no cache; onStop stops the client and onDestroy destroys it.
     */
    public void initLocation() throws Exception {
        //初始化client
        mLocationClient = new AMapLocationClient(getContext().getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        // 设置定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置为高精度定位模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 单次定位
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        // 设置是否允许模拟位置
        option.setMockEnable(true);
        option.setHttpTimeOut(20000);
        option.setLocationCacheEnable(false);

        // Applies the options and restarts the client so the new options take effect, as the
        // Chinese comment below notes.
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    /**
     * Requests next-train times for direction way at the last known position; case 1 of
     * handleMessage shows the result and starts the countdown.
     */
    private void getLocData() {
        mPresenter.operationTime(Message.obtain(this, "msg"), "1", way, lon, lat, "");
    }

    /**
     * Lights one bar per congestion level: "0" and "1" light one bar, "2" two, "3" three and "4"
     * all four; any other value leaves the bars as they were. The null check skips the update once
     * the views are unbound.
     */
    private void setDegree(DegreeBean bean) {
        if (fragment_ride_congestion_iv1 != null) {
            switch (bean.getDegree()) {
                case "0":
                case "1":// 只亮第一格
                    fragment_ride_congestion_iv1.setVisibility(View.VISIBLE);
                    fragment_ride_congestion_iv2.setVisibility(View.GONE);
                    fragment_ride_congestion_iv3.setVisibility(View.GONE);
                    fragment_ride_congestion_iv4.setVisibility(View.GONE);
                    break;
                case "2":
                    fragment_ride_congestion_iv1.setVisibility(View.VISIBLE);
                    fragment_ride_congestion_iv2.setVisibility(View.VISIBLE);
                    fragment_ride_congestion_iv3.setVisibility(View.GONE);
                    fragment_ride_congestion_iv4.setVisibility(View.GONE);
                    break;
                case "3":
                    fragment_ride_congestion_iv1.setVisibility(View.VISIBLE);
                    fragment_ride_congestion_iv2.setVisibility(View.VISIBLE);
                    fragment_ride_congestion_iv3.setVisibility(View.VISIBLE);
                    fragment_ride_congestion_iv4.setVisibility(View.GONE);
                    break;
                case "4":
                    fragment_ride_congestion_iv1.setVisibility(View.VISIBLE);
                    fragment_ride_congestion_iv2.setVisibility(View.VISIBLE);
                    fragment_ride_congestion_iv3.setVisibility(View.VISIBLE);
                    fragment_ride_congestion_iv4.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Routes every bound view to onClick, keeps the banner indicator in step with the page, and
     * dispatches taps on the service-icon grid.
     */
    private void initListener() {
        fragment_ride_fare_inquiry_rl.setOnClickListener(this);
        fragment_ride_subway_information_rl.setOnClickListener(this);
        fragment_ride_station_facilities_rl.setOnClickListener(this);
        fragment_ride_lost_found_rl.setOnClickListener(this);
        fragment_ride_surrounding_exploration_rl.setOnClickListener(this);
        fragment_ride_opening_hours_rl.setOnClickListener(this);
        fragment_ride_change_iv.setOnClickListener(this);
        fragment_ride_congestion_ll.setOnClickListener(this);
        fragment_ride_intelligent_service_rl.setOnClickListener(this);
        fragment_pay_change.setOnClickListener(this);
        fragment_ride_line_inquiry_rl.setOnClickListener(this);
        to_open.setOnClickListener(this);
        to_login.setOnClickListener(this);
        fragment_up_data_tv.setOnClickListener(this);
        dialog_signing_to_open.setOnClickListener(this);
        fragment_ride_message_rl.setOnClickListener(this);
        dialog_rode_no_pay_to_open.setOnClickListener(this);
        ride_bus_code_fl.setOnClickListener(this);
        ride_tickets_code_fl.setOnClickListener(this);
        ride_time_code_fl.setOnClickListener(this);
        fragment_ride_no_code_tv.setOnClickListener(this);
        fragment_ride_selected_qr_tv.setOnClickListener(this);
        layoutCode.setOnClickListener(this);
        fragment_ride_normal_code_tv.setOnClickListener(this);
        fragment_ride_times_code_tv.setOnClickListener(this);
        fragment_ride_normal_code_iv.setOnClickListener(this);
        fragment_ride_times_code_iv.setOnClickListener(this);

        fragment_ride_banner.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the lit dot from the old page to the new one; the bound check keeps set()
                // inside the indicator list.
                if (mIndex < mData.size()) {
                    mData.set(mIndex, false);
                    mData.set(position, true);
                    mIndex = position;
                    bannerIndexAdapter.notifyDataSetChanged();
                }
            }
        });
        rideUtilsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // openFlag "1" launches a WeChat mini program; otherwise linkFlag "0" opens a
                // screen picked by icon id and any other linkFlag opens the icon's link in
                // LinkUrlActivity.
                if (iconEntities.get(position).getOpenFlag().equals("1")) {// 微信
                    toMiniProgram(iconEntities.get(position).getOpenId(), iconEntities.get(position).getSmallProgramLink(), iconEntities.get(position).getId());
                } else {// 本地
                    if (iconEntities.get(position).getLinkFlag().equals("0")) {
                        // Only ids "9" to "16" open a screen; any other id does nothing.
                        // Lost-and-found and surroundings get the title under "name", the rest
                        // under "title".
                        switch (iconEntities.get(position).getId()) {
                            case "9":
                                startActivity(new Intent(getContext(), LineInquiryActivity.class).putExtra("title", iconEntities.get(position).getTitle()));
                                break;
                            case "10":
                                startActivity(new Intent(getContext(), OpeningHoursActivity.class).putExtra("title", iconEntities.get(position).getTitle()));
                                break;
                            case "11":
                                startActivity(new Intent(getContext(), FareInquiryActivity.class).putExtra("title", iconEntities.get(position).getTitle()));
                                break;
                            case "12":
                                startActivity(new Intent(getContext(), SubwayInformationActivity.class).putExtra("title", iconEntities.get(position).getTitle()));
                                break;
                            case "13":
                                startActivity(new Intent(getContext(), StationFacilitiesActivity.class).putExtra("title", iconEntities.get(position).getTitle()));
                                break;
                            case "14":
                                startActivity(new Intent(getContext(), LostFoundActivity.class).putExtra("name", iconEntities.get(position).getTitle()));
                                break;
                            case "15":
                                startActivity(new Intent(getContext(), IntelligentServiceActivity.class).putExtra("title", iconEntities.get(position).getTitle()));
                                break;
                            case "16":
                                startActivity(new Intent(getContext(), SurroundingExplorationActivity.class).putExtra("name", iconEntities.get(position).getTitle()));
                                break;
                        }
                    } else {
                        startActivity(new Intent(getContext(), LinkUrlActivity.class)
                                .putExtra("title", iconEntities.get(position).getTitle())
                                .putExtra("link_url", iconEntities.get(position).getLinkUrl())
                        );
                    }
                }
            }
        });
    }


    /**
     * Encodes a hex string as a 462 x 462 bitmap. Version 15 has 17 + 4 x 15 = 77 modules per
     * side, and 462 / 77 = 6, so each module becomes a 6 x 6 pixel square with no margin left
     * over.
     */
    private Bitmap getQrCode(String content) {
        Qrcode qrCodeHandler = new Qrcode();
        //设置二维码排错率，可选L(7%)、M(15%)、Q(25%)、H(30%)，排错率越高可存储的信息越少，但对二维码清晰度的要求越小
        qrCodeHandler.setQrcodeErrorCorrect('M');
        // Byte mode, so the decoded bytes are encoded as-is.
        qrCodeHandler.setQrcodeEncodeMode('B');
        //设置设置二维码尺寸，取值范围1-40，值越大尺寸越大，可存储的信息越大
        qrCodeHandler.setQrcodeVersion(15);

        // content must be a hex string; the bytes it decodes to are what the code carries.
        byte[] pMytest = Util.hexStringToBytes(content);

        boolean[][] bktest = qrCodeHandler.calQrcode(pMytest);
        //二维码源数据x/y
        int bktest_x;

        bktest_x = bktest.length;
        // 输出图片固定为 462x462 像素
        boolean[][] bktest1 = new boolean[462][462];

        // Integer scale per module; if a matrix did not divide 462 evenly, the unfilled right and
        // bottom pixels would stay false and so be drawn white.
        int row = 462 / bktest.length;
        int col = 462 / bktest.length;

        int[] pixels = new int[462 * 462];

        for (int xtest = 0; xtest < bktest_x; xtest++) {
            for (int ytest = 0; ytest < bktest_x; ytest++) {
                for (int rowtest = 0; rowtest < row; rowtest++) {
                    for (int coltest = 0; coltest < col; coltest++) {
                        // Copies module [y][x] into a 6 x 6 block of the large array, keeping the
                        // matrix's first index as the large array's first index.
                        bktest1[ytest * row + coltest][xtest * col + rowtest] = bktest[ytest][xtest];
                    }
                }
            }
        }

        for (int x = 0; x < bktest1.length; x++) {
            for (int y = 0; y < bktest1.length; y++) {
                // Pixel row x, column y takes bktest1[y][x], so the matrix's first index becomes
                // the bitmap column; dark modules are opaque black, light ones opaque white.
                if (bktest1[y][x]) {
                    pixels[x * 462 + y] = 0xff000000;
                } else {
                    pixels[x * 462 + y] = 0xffffffff;
                }
            }
        }

        Bitmap bmp = Bitmap.createBitmap(462, 462, Bitmap.Config.ARGB_8888);

        bmp.setPixels(pixels, 0, 462, 0, 0, 462, 462);
        return bmp;
    }

    /**
     * Ids of the ads on the current banner pages; they drive the exposure and stay reports and,
     * prefixed with TAG, the native ad keys.
     */
    private Set<String> aids = new HashSet<>();

    /**
     * Start of the current visible period in epoch milliseconds; 0 means no period is being timed.
     */
    private long bannerAdStartTime = 0;

    /**
     * Handles the "CheckRide" event by picking the ride panel for the login state: logged out
     * shows the login panel with type "1", logged in without auth shows the verify panel with type
     * "2", and logged in with auth asks for the signing state, which case 4 handles. Congestion
     * and arrival times are refreshed in every case.
     */
    @Subscriber(tag = "CheckRide")
    public void checkRide(String string) {
        if (LoginUserInfoUtil.isLogin()) {
            if (LoginUserInfoUtil.getLoginUserInfoBean().getHasAuth().equals("0")) {
                type = "2";
                signResult = "";
                // INVISIBLE keeps the space of the tools area while the message panel covers it.
                fragment_ride_utils_ll.setVisibility(View.INVISIBLE);
                fragment_ride_message_rl.setVisibility(View.VISIBLE);
                fragment_ride_logout_ll.setVisibility(View.GONE);
                fragment_ride_signing_ll.setVisibility(View.GONE);
                fragment_ride_rode_no_pay_ll.setVisibility(View.GONE);
                fragment_ride_verified_ll.setVisibility(View.VISIBLE);
                mPresenter.riding(Message.obtain(this, "msg"), type);
            } else {
                mPresenter.signState(Message.obtain(this, "msg"));
            }
        } else {
            type = "1";
            fragment_ride_utils_ll.setVisibility(View.INVISIBLE);
            fragment_ride_message_rl.setVisibility(View.VISIBLE);
            fragment_ride_logout_ll.setVisibility(View.VISIBLE);
            fragment_ride_verified_ll.setVisibility(View.GONE);
            fragment_ride_signing_ll.setVisibility(View.GONE);
            fragment_ride_rode_no_pay_ll.setVisibility(View.GONE);
            mPresenter.riding(Message.obtain(this, "msg"), type);
        }
        mPresenter.degree(Message.obtain(this, "msg"));
        getLocData();
    }

    /**
     * Handles the "getGenerateKey" event; case 7 of handleMessage caches the returned key pair.
     */
    @Subscriber(tag = "getGenerateKey")
    public void getGenerateKey(String string) {
        if (LoginUserInfoUtil.isLogin()) {
            mPresenter.generateKey(Message.obtain(this, "msg"));
        }
    }

    /**
     * Holds the last "CheckOrCode" event string; case 10 queries the ticket state only when it
     * equals "CheckOrCode", then clears it.
     */
    private String value = "";

    /**
     * Stores the event text for case 10 and, when logged in, re-requests the icon grid.
     */
    @Subscriber(tag = "CheckOrCode")
    public void checkOrCode(String string) {
        value = string;
        if (LoginUserInfoUtil.isLogin()) {
            mPresenter.iconRode(Message.obtain(this, "msg"));
            LoginUserInfoUtil.getLoginUserInfoBean().getHasAuth().equals("1");
        }
    }

    /**
     * Handles the "DialogDismiss" event by closing either dialog field that is open.
     */
    @Subscriber(tag = "DialogDismiss")
    public void dialogDismiss(String string) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        if (dialogLogin != null) {
            if (dialogLogin.isShowing()) {
                dialogLogin.dismiss();
            }
        }
    }

    /**
     * Left empty; the spinner and loading dialog are driven directly by click handlers and
     * handleMessage.
     */
    @Override
    public void hideLoading() {

    }

    /**
     * Clears isChange and draws the normal code when both a cached QR response and a key pair
     * exist; otherwise shows a 480 x 480 grey placeholder.
     */
    private void sign() {
        isChange = false;
        GenerateKeyBean generateKeyBean = LoginUserInfoUtil.getGenerateKey();
        GetQRCodeResponse getQRCodeResponse = LoginUserInfoUtil.getGenerate();
        if (getQRCodeResponse != null) {
            if (generateKeyBean == null) {
                Bitmap temp = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
                temp.eraseColor(Color.parseColor("#cccccc"));
                if (null != fragment_ride_qr_code_iv) {
                    fragment_ride_qr_code_iv.setImageBitmap(temp);
                }
            } else {
                signCode(getQRCodeResponse.getQrCode());
            }
        } else {
            Bitmap temp = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
            temp.eraseColor(Color.parseColor("#cccccc"));
            if (null != fragment_ride_qr_code_iv) {
                fragment_ride_qr_code_iv.setImageBitmap(temp);
            }
        }
    }

    /**
     * Signs the server code with the cached private and public keys through SignUtils.getQrCode
     * and draws the hex result. sign and timesSign call it only after finding a key pair cached. A
     * failure in signing or drawing is printed and leaves the old image.
     */
    private void signCode(String qrCode) {
        String qrCodeStr = "";
        GenerateKeyBean generateKeyBean = LoginUserInfoUtil.getGenerateKey();
        GetQRCodeResponse getQRCodeResponse = LoginUserInfoUtil.getGenerate();
        String pubKey = generateKeyBean.getPublicKey().trim();
        String priKey = generateKeyBean.getPrivateKey().trim();
        try {
            qrCodeStr = SignUtils.getQrCode(qrCode, priKey, pubKey);

            Log.d("signCode", "qrCode=" + getQRCodeResponse.getQrCode());
            Log.d("signCode", "qrCodeStr=" + qrCodeStr);
            Bitmap qrBitmap = getQrCode(qrCodeStr);
            if (null != fragment_ride_qr_code_iv) {
                fragment_ride_qr_code_loading.setVisibility(View.GONE);
                fragment_ride_no_code_ll.setVisibility(View.VISIBLE);
                fragment_ride_qr_code_iv.setVisibility(View.VISIBLE);
                fragment_ride_no_code_tips_tv.setVisibility(View.GONE);
                fragment_ride_no_code_tv.setVisibility(View.GONE);
                fragment_ride_qr_code_iv.setImageBitmap(qrBitmap);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ticket-code counterpart of sign: with a non-normal ticketType and the open-pay flag set, it
     * marks hasTimesCode and draws the code from the cache; otherwise it clears hasTimesCode and
     * shows the tips text. hasTimesCode later decides whether the normal-code tab asks for
     * confirmation.
     */
    private void timesSign() {
        if (ticketType != 1 && openPayTimesTicket) {
            hasTimesCode = true;
            fragment_ride_no_code_tips_tv.setVisibility(View.INVISIBLE);
            fragment_ride_no_code_tv.setVisibility(View.VISIBLE);
            GenerateKeyBean generateKeyBean = LoginUserInfoUtil.getGenerateKey();
            GetQRCodeResponse getQRCodeResponse = LoginUserInfoUtil.getGenerate();
            if (getQRCodeResponse != null) {
                if (generateKeyBean == null) {
                    Bitmap temp = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
                    temp.eraseColor(Color.parseColor("#cccccc"));
                    if (null != fragment_ride_qr_code_iv) {
                        fragment_ride_qr_code_loading.setVisibility(View.GONE);
                    }
                    fragment_ride_no_code_ll.setVisibility(View.VISIBLE);
                    fragment_ride_qr_code_iv.setVisibility(View.VISIBLE);
                    fragment_ride_no_code_tips_tv.setVisibility(View.GONE);
                    fragment_ride_no_code_tv.setVisibility(View.GONE);
                    fragment_ride_qr_code_iv.setImageBitmap(temp);
                } else {
                    signCode(getQRCodeResponse.getQrCode());
                }
            } else {
                Bitmap temp = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
                temp.eraseColor(Color.parseColor("#cccccc"));
                if (null != fragment_ride_qr_code_iv) {
                    fragment_ride_qr_code_iv.setImageBitmap(temp);
                }
            }
        } else {
            hasTimesCode = false;
            fragment_ride_no_code_tips_tv.setVisibility(View.VISIBLE);
            fragment_ride_no_code_tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles the "loadCancel" event by cancelling the loading dialog.
     */
    @Subscriber(tag = "loadCancel")
    public void loadCancel(String string) {
        if (null != loading) {
            loading.cancel();
        }
    }

    /**
     * Handles the "journey" event by requesting a fresh code for the current ticket type.
     */
    @Subscriber(tag = "journey")
    public void journey(String string) {
        initQrCode();
        Log.d("signCode", "更新行程");
    }

    @Override
    public void showLoading() {

    }


    @Override
    public RidePresenter obtainPresenter() {
        return new RidePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    /**
     * Only cancels the loading dialog; the message text is not shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        if (null != loading) {
            loading.cancel();
        }
    }

    /**
     * Single entry point for presenter replies. The loading dialog and spinner are cleared first
     * for every reply, so each branch that expects more data turns the spinner back on itself.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        if (null != loading) {
            loading.cancel();
        }
        if (null != fragment_ride_qr_code_loading) {
            fragment_ride_qr_code_loading.setVisibility(View.GONE);
        }
        switch (message.what) {
            case 0:
                List<AdBean> adBeans = (List<AdBean>) message.obj;
                initBanner(adBeans);
                break;
            case 1:
                times = (List<OperationTimeBean>) message.obj;
                if (times == null || times.size() == 0) {
                    if (null != fragment_ride_time_arrival_tv) {
                        fragment_ride_time_arrival_tv.setText("暂无信息");
                    }
                } else {
                    // Only the part before the first colon is shown, as whole minutes, for example
                    // "05:30" shows "5min到达"; an empty first part shows 0 minutes.
                    String[] time = times.get(0).getCountDown().split(":");
                    if (time.length != 0) {
                        if (null != fragment_ride_time_arrival_tv) {
                            if (time[0] != null && !time[0].equals("")) {
                                fragment_ride_time_arrival_tv.setText(Integer.parseInt(time[0]) + "min到达");
                            } else {
                                fragment_ride_time_arrival_tv.setText("0min到达");
                            }
                        }
                        // Restarts the one-second countdown; removing pending callbacks first
                        // keeps two countdowns from running at once.
                        recLen = TimeChangeUtils.formatTurnSecond(times.get(0).getCountDown());
                        rideHandler.removeCallbacks(rideRunnable);
                        rideHandler.postDelayed(rideRunnable, 1000);
                    }
                }
                break;
            case 2:
                // Opens the signing page in whatever app handles ACTION_VIEW for the URL.
                Uri uri = Uri.parse(((SignUrlBean) message.obj).getSignUrl());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case 3:
                GetQRCodeResponse getQRCodeResponse = (GetQRCodeResponse) message.obj;
                // Caches the new code response before drawing, because sign reads it back from
                // LoginUserInfoUtil.
                LoginUserInfoUtil.setGenerate(getQRCodeResponse);
                Log.d("qrCode", "generate=" + getQRCodeResponse.getQrCode());
                sign();
                break;
            case 4:
                SignResultBean signBean = (SignResultBean) message.obj;
                // Sign state "0" shows the signing panel with type "2"; any other state sets type
                // "3" and asks for the trip state, which case 10 handles. The riding request is
                // sent with the chosen type in both paths.
                if (signBean.getSignState().equals("0")) {// 签约中
                    type = "2";
                    signResult = "0";
                    if (fragment_ride_utils_ll != null) {
                        fragment_ride_utils_ll.setVisibility(View.INVISIBLE);
                        fragment_ride_message_rl.setVisibility(View.VISIBLE);
                        fragment_ride_logout_ll.setVisibility(View.GONE);
                        fragment_ride_verified_ll.setVisibility(View.GONE);
                        fragment_ride_rode_no_pay_ll.setVisibility(View.GONE);
                        fragment_ride_signing_ll.setVisibility(View.VISIBLE);
                    }
                } else {// 已签约
                    type = "3";
                    signResult = "";
                    mPresenter.rodeState(Message.obtain(this, "msg"));
                }
                mPresenter.riding(Message.obtain(this, "msg"), type);
                break;
            case 5:
                // Ticket-state reply, read according to the current ticketType.
                userTicketState = (UserTicketState) message.obj;
                if (ticketType == 1) {
                    isChange = false;
                    // With a time card on the normal tab, a carry number of kind 2 is requested;
                    // without one, only the no-code panel is shown.
                    if (userTicketState.getTimeCard() == 1) {
                        // 电子时长票
                        mPresenter.generateCarryNumber(Message.obtain(this, "msg"), 2);
                    } else {
                        fragment_ride_no_code_ll.setVisibility(View.VISIBLE);
                    }
                } else if (ticketType == 2) {// 电子次票
                    // With a times card the tickets tab is selected and, online, a carry number of
                    // kind 1 is requested.
                    if (userTicketState.getTimesCard() == 1) {

                        isChange = false;
                        ride_bus_code_fl.setSelected(false);
                        ride_tickets_code_fl.setSelected(true);
                        ride_time_code_fl.setSelected(false);
                        ride_bus_code_tv.setTextSize(15);
                        ride_tickets_code_tv.setTextSize(20);
                        ride_time_code_tv.setTextSize(15);
                        if (SystemManager.isNetworkConnected(getContext())) {
                            fragment_ride_qr_code_loading.setVisibility(View.VISIBLE);
                            mPresenter.generateCarryNumber(Message.obtain(this, "msg"), 1);
                        } else {
                            ArtUtils.makeText(getContext(), "次票只能在在线状态下使用");
                        }
                    } else {
                        hasTimesCode = false;
                        fragment_ride_no_code_tips_tv.setVisibility(View.VISIBLE);
                        fragment_ride_no_code_tv.setVisibility(View.INVISIBLE);
                        // isChange is false when the request did not come from a tab tap, so the
                        // screen falls back to the normal code. After a tap, the tips text shows
                        // "停止销售次票" instead.
                        if (!isChange) {// 切换码
                            ride_bus_code_fl.setSelected(true);
                            ride_tickets_code_fl.setSelected(false);
                            ride_time_code_fl.setSelected(false);
                            ride_bus_code_tv.setTextSize(20);
                            ride_tickets_code_tv.setTextSize(15);
                            ride_time_code_tv.setTextSize(15);
                            ticketType = 1;
                            // 没有次票，请求切换二维码
                            if (SystemManager.isNetworkConnected(getContext())) {
                                fragment_ride_qr_code_loading.setVisibility(View.VISIBLE);
                                mPresenter.basicParam(Message.obtain(this, "msg"));
                            } else {
                                sign();
                            }
                        } else {
                            isChange = false;
                            if (null != fragment_ride_no_code_ll) {
                                fragment_ride_no_code_ll.setVisibility(View.VISIBLE);
                                fragment_ride_no_code_tips_tv.setText("停止销售次票");
                            }
                        }
                    }
                }
                break;
            case 7:
                LoginUserInfoUtil.setGenerateKey((GenerateKeyBean) message.obj);
                break;
            case 8:
                setDegree((DegreeBean) message.obj);
                break;
            case 9:
                // Caches the code response and draws it through the ticket-code path rather than
                // sign.
                GetQRCodeResponse qrCode = (GetQRCodeResponse) message.obj;
                LoginUserInfoUtil.setGenerate(qrCode);
                timesSign();
                break;
            case 10:
                RodeStateBean rodeStateBean = (RodeStateBean) message.obj;

                // An unpaid basic trip wins over an overtime ticket trip; only when neither is
                // flagged is the tools area shown and the refresh loop started.
                if (rodeStateBean.getNotPayBasicRode().equals("1")) {// 有未支付行程
                    if (null != fragment_ride_utils_ll) {
                        fragment_ride_utils_ll.setVisibility(View.INVISIBLE);
                        fragment_ride_message_rl.setVisibility(View.VISIBLE);
                        fragment_ride_logout_ll.setVisibility(View.GONE);
                        fragment_ride_verified_ll.setVisibility(View.GONE);
                        fragment_ride_rode_no_pay_ll.setVisibility(View.VISIBLE);
                        fragment_ride_signing_ll.setVisibility(View.GONE);
                        dialog_rode_no_pay_message_tv.setText("您还有未支付行程！");
                    }
                } else if (rodeStateBean.getNotPayTimesRode().equals("1")) {
                    fragment_ride_utils_ll.setVisibility(View.INVISIBLE);
                    fragment_ride_message_rl.setVisibility(View.VISIBLE);
                    fragment_ride_logout_ll.setVisibility(View.GONE);
                    fragment_ride_verified_ll.setVisibility(View.GONE);
                    fragment_ride_rode_no_pay_ll.setVisibility(View.VISIBLE);
                    fragment_ride_signing_ll.setVisibility(View.GONE);
                    dialog_rode_no_pay_message_tv.setText("您的电子次票行程已超时，请支付超时费用");
                } else {
                    if (null != fragment_ride_utils_ll) {
                        fragment_ride_utils_ll.setVisibility(View.VISIBLE);
                        fragment_ride_message_rl.setVisibility(View.GONE);
                    }
                    // Starts the refresh loop 5000 ms from now; removing first keeps a single loop
                    // however often this reply arrives.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 5000);
                    if (value.equals("CheckOrCode")) {
                        if (SystemManager.isNetworkConnected(getContext())) {
                            fragment_ride_qr_code_loading.setVisibility(View.VISIBLE);
                            mPresenter.ticketState(Message.obtain(this, "msg"));
                        } else {
                            if (ticketType == 1) {
                                sign();
                            } else {
                                ArtUtils.makeText(mContext, "次票只能在在线状态下使用");
                            }
                        }
                    }
                    // Cleared after use, so only the next "CheckOrCode" event triggers another
                    // ticket-state query.
                    value = "";
                }
                break;
            case 11:
                iconEntities.clear();
                iconEntities.addAll((List<IconEntity>) message.obj);
                rideUtilsAdapter.notifyDataSetChanged();
                break;
            case 12:
                switchCard = (SwitchCardBean) message.obj;
                break;
            case 15:
                try {
                    // A non-Boolean payload throws ClassCastException here and is treated as
                    // false.
                    openPayTimesTicket = (Boolean) message.obj;
                } catch (Exception e) {
                    openPayTimesTicket = false;
                }
                // Only the tickets tab changes with the flag: on shows the buy text, off shows the
                // tips text.
                if (ticketType == 2) {
                    if (openPayTimesTicket) {
                        fragment_ride_no_code_tips_tv.setVisibility(View.GONE);
                        fragment_ride_no_code_tv.setVisibility(View.VISIBLE);
                    } else {
                        fragment_ride_no_code_ll.setVisibility(View.VISIBLE);
                        fragment_ride_qr_code_iv.setVisibility(View.VISIBLE);
                        fragment_ride_no_code_tips_tv.setVisibility(View.VISIBLE);
                        fragment_ride_no_code_tv.setVisibility(View.GONE);
                    }
                }
                break;
            case 501:
                break;
            // For any unlisted code, the normal tab redraws the cached code so the spinner cleared
            // above does not leave an empty area.
            default:
                if (ticketType == 1) {// 普通码
                    sign();
                }
                break;
        }

    }

    /**
     * Seconds left until the next train, counted down by rideRunnable.
     */
    private long recLen = 0;
    /**
     * One entry per banner page; true marks the page the indicator shows as current.
     */
    private List<Boolean> mData = new ArrayList<>();
    private List<OperationTimeBean> times = new ArrayList<>();
    private List<IconEntity> iconEntities = new ArrayList<>();
    private BannerIndexAdapter bannerIndexAdapter;
    private int mIndex = 0;
    private AMapLocationClient mLocationClient = null;

    private String lon = "";
    private String lat = "";
    /**
     * Direction sent to operationTime; the swap button toggles it between "1" and "2".
     */
    private String way = "2";
    /**
     * Account stage sent with riding: "1" logged out, "2" not verified or still signing, "3"
     * signed.
     */
    private String type = "";
    /**
     * 1 is the normal code and 2 the ticket code; the time tab does not change it.
     */
    private int ticketType = 1;

    private UserTicketState userTicketState;
    private SwitchCardBean switchCard;

    /**
     * Whether ticket codes may be requested; set from case 15 and checked before every
     * ticket-state request.
     */
    private Boolean openPayTimesTicket = false;
    /**
     * "0" while signing is pending, "" otherwise.
     */
    private String signResult = "";


    /**
     * Logged in, each view id runs its action; logged out, every tap except the message panel
     * shows the login dialog.
     */
    @Override
    public void onClick(View v) {
        if (LoginUserInfoUtil.isLogin()) {
            switch (v.getId()) {
                case R.id.fragment_ride_fare_inquiry_rl:
                    startActivity(new Intent(getContext(), FareInquiryActivity.class));
                    break;
                case R.id.fragment_ride_subway_information_rl:
                    startActivity(new Intent(getContext(), SubwayInformationActivity.class));
                    break;
                case R.id.fragment_ride_station_facilities_rl:
                    startActivity(new Intent(getContext(), StationFacilitiesActivity.class));
                    break;
                case R.id.fragment_ride_lost_found_rl:
                    startActivity(new Intent(getContext(), LostFoundActivity.class));
                    break;
                case R.id.fragment_ride_surrounding_exploration_rl:
                    startActivity(new Intent(getContext(), SurroundingExplorationActivity.class));
                    break;
                case R.id.fragment_ride_opening_hours_rl:
                    startActivity(new Intent(getContext(), OpeningHoursActivity.class));
                    break;
                case R.id.fragment_pay_change:
                    if (SystemManager.isNetworkConnected(getContext())) {
                        mPresenter.ticketState(Message.obtain(this, "msg"));
                        if (null != loading) {
                            loading.show();
                        }
                    } else {
                        // Offline, the payment-choice popup opens at the bottom of the root view
                        // instead of querying.
                        changePayWindow.showAtLocation((View) getView().findViewById(R.id.root_view), Gravity.BOTTOM, 0, 0);
                    }
                    break;
                case R.id.fragment_ride_change_iv:
                    // Reverses the direction and swaps the station labels, then asks for the
                    // arrival times for the new direction.
                    if (way.equals("1")) {
                        way = "2";
                    } else {
                        way = "1";
                    }
                    String start_str = fragment_ride_start_tv.getText().toString().trim();
                    String end_str = fragment_ride_end_tv.getText().toString().trim();
                    fragment_ride_start_tv.setText(end_str);
                    fragment_ride_end_tv.setText(start_str);
                    getLocData();
                    break;
                case R.id.fragment_ride_congestion_ll:
                    initmenuOption(v);
                    break;
                case R.id.fragment_ride_intelligent_service_rl:
                    startActivity(new Intent(getContext(), IntelligentServiceActivity.class).putExtra("title", "乘车指南"));
                    break;
                case R.id.to_open:
                    startActivity(new Intent(getContext(), VerifiedActivity.class));
                    break;
                case R.id.fragment_ride_line_inquiry_rl:
                    startActivity(new Intent(getContext(), LineInquiryActivity.class));
                    break;
                // Manual refresh: hides the code behind the spinner, requests a new one and locks
                // the button for 5 s through countDownTimer.
                case R.id.fragment_up_data_tv:
                    fragment_ride_qr_code_loading.setVisibility(View.VISIBLE);
                    fragment_ride_qr_code_iv.setVisibility(View.GONE);
                    initQrCode();
                    countDownTimer.start();
                    break;
                case R.id.dialog_signing_to_open:
                    startActivity(new Intent(getContext(), SelectPaymentMethodActivity.class));
                    break;
                case R.id.dialog_rode_no_pay_to_open:
                    startActivity(new Intent(getContext(), MyItineraryActivity.class));
                    break;
                case R.id.ride_bus_code_fl:
                    // isChange marks this as a user switch; sign clears it once a code is drawn,
                    // and case 5 reads it to choose between fallback and the stop-sale tip.
                    isChange = true;
                    fragment_ride_qr_code_loading.setVisibility(View.GONE);
                    fragment_ride_qr_code_iv.setVisibility(View.GONE);
                    fragment_ride_no_code_tips_tv.setVisibility(View.GONE);
                    // Uses the ticketType from before this tap; called from the bottom sheet,
                    // ticketType is already 1, so the label reads "普通乘车码".
                    fragment_ride_selected_qr_tv.setText(ticketType != 2 ? "普通乘车码" : "电子次票码");
                    fragment_ride_times_code_iv.setImageResource(R.mipmap.icon_inquiry);
                    fragment_ride_normal_code_iv.setImageResource(R.mipmap.icon_xz);
                    // When switching must be confirmed and a ticket code is active, the confirm
                    // dialog opens and the tab stays as it is.
                    if (switchCard != null && switchCard.getIsSwitch().equals("1")) {
                        if (hasTimesCode) {
                            showLocErrorDialog(getActivity());
                            return;
                        }
                    }
                    ride_bus_code_fl.setSelected(true);
                    ride_tickets_code_fl.setSelected(false);
                    ride_time_code_fl.setSelected(false);
                    ride_bus_code_tv.setTextSize(20);
                    ride_tickets_code_tv.setTextSize(15);
                    ride_time_code_tv.setTextSize(15);
                    ticketType = 1;
                    // 普通码请求
                    if (SystemManager.isNetworkConnected(getContext())) {
                        fragment_ride_qr_code_loading.setVisibility(View.VISIBLE);
                        // Online fetches a fresh response, which case 3 caches and draws; offline
                        // redraws the cached code.
                        mPresenter.basicParam(Message.obtain(this, "msg"));
                    } else {
                        sign();
                    }
                    break;
                case R.id.ride_tickets_code_fl:
                    isChange = true;
                    fragment_ride_qr_code_loading.setVisibility(View.GONE);
                    fragment_ride_qr_code_iv.setVisibility(View.GONE);
                    if (openPayTimesTicket) {
                        fragment_ride_no_code_tips_tv.setVisibility(View.GONE);
                        fragment_ride_no_code_tv.setVisibility(View.VISIBLE);
                    } else {
                        fragment_ride_no_code_tips_tv.setVisibility(View.VISIBLE);
                        fragment_ride_no_code_tv.setVisibility(View.GONE);
                    }
                    fragment_ride_selected_qr_tv.setText(ticketType != 2 ? "普通乘车码" : "电子次票码");
                    fragment_ride_normal_code_iv.setImageResource(R.mipmap.icon_inquiry);
                    fragment_ride_times_code_iv.setImageResource(R.mipmap.icon_xz);
                    ride_bus_code_fl.setSelected(false);
                    ride_tickets_code_fl.setSelected(true);
                    ride_time_code_fl.setSelected(false);
                    ride_bus_code_tv.setTextSize(15);
                    ride_tickets_code_tv.setTextSize(20);
                    ride_time_code_tv.setTextSize(15);
                    // Set before the request so case 5 reads the reply as a ticket-code state;
                    // offline only a toast is shown.
                    ticketType = 2;
                    if (SystemManager.isNetworkConnected(getContext())) {
                        if (openPayTimesTicket) {
                            fragment_ride_qr_code_loading.setVisibility(View.VISIBLE);
                            mPresenter.ticketState(Message.obtain(this, "msg"));
                        }
                    } else {
                        ArtUtils.makeText(getContext(), "次票只能在在线状态下使用");
                    }
                    break;
                case R.id.ride_time_code_fl:
                    // Hides the code and selects the tab but keeps ticketType, so a ticket-state
                    // reply is handled as for the current type.
                    fragment_ride_qr_code_iv.setVisibility(View.GONE);
                    ride_bus_code_fl.setSelected(false);
                    ride_tickets_code_fl.setSelected(false);
                    ride_time_code_fl.setSelected(true);
                    ride_bus_code_tv.setTextSize(15);
                    ride_tickets_code_tv.setTextSize(15);
                    ride_time_code_tv.setTextSize(20);
                    if (SystemManager.isNetworkConnected(getContext())) {
                        if (openPayTimesTicket) {
                            fragment_ride_qr_code_loading.setVisibility(View.VISIBLE);
                            mPresenter.ticketState(Message.obtain(this, "msg"));
                        }
                    } else {
                        ArtUtils.makeText(getContext(), "时长票只能在在线状态下使用");
                    }

                    break;
                // Pay popup choice for the normal code: same fetch-or-redraw as the normal tab,
                // then the popup closes.
                case R.id.add_type_bank_card:
                    if (SystemManager.isNetworkConnected(getContext())) {
                        mPresenter.basicParam(Message.obtain(this, "msg"));
                    } else {
                        sign();
                    }
                    changePayWindow.dismiss();
                    break;
                case R.id.add_type_times_card:
                case R.id.add_type_day_card:
                    // userTicketState is filled only by message 5; before a ticket-state reply
                    // nothing opens. State "1" opens ticket purchase, "2" opens purchase records
                    // and "3" generates a carry number online.
                    switch (userTicketState == null ? "" : userTicketState.getState()) {
                        case "1":
                            startActivity(new Intent(getContext(), SubwayTicketActivity.class));
                            break;
                        case "2":
                            startActivity(new Intent(getContext(), TicketPurchaseRecordActivity.class).putExtra("index", 1));
                            break;
                        case "3":
                            if (SystemManager.isNetworkConnected(getContext())) {
                                mPresenter.generateCarryNumber(Message.obtain(this, "msg"), 2);
                            }
                            break;
                    }
                    changePayWindow.dismiss();
                    break;
                case R.id.fragment_ride_no_code_tv:
                    // Opens ticket purchase for the current ticket type.
                    SubwayTicketActivity.open(getContext(), ticketType);
                    break;
                case R.id.fragment_ride_selected_qr_tv:
                case R.id.layout_code:
                    bottomSheetDialog.show();
                    break;
                // Sets the type first so the re-entered tab handler labels the choice correctly;
                // hide keeps the sheet for the next show.
                case R.id.fragment_ride_normal_code_tv:
                case R.id.fragment_ride_normal_code_iv:
                    ticketType = 1;
                    bottomSheetDialog.hide();
                    onClick(ride_bus_code_fl);
                    break;
                case R.id.fragment_ride_times_code_tv:
                case R.id.fragment_ride_times_code_iv:
                    ticketType = 2;
                    bottomSheetDialog.hide();
                    onClick(ride_tickets_code_fl);
                    break;
            }
        } else {
            switch (v.getId()) {
                case R.id.to_login:
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    break;
                case R.id.fragment_ride_message_rl:
                    break;
                default:
                    showLoginDialog();
                    break;
            }
        }
    }

    /**
     * Requests a code for the current type, online or not; logged out it does nothing, and a
     * ticket code offline or with the open-pay flag off only shows a toast.
     */
    public void initQrCode() {
        if (LoginUserInfoUtil.isLogin()) {
            if (SystemManager.isNetworkConnected(getContext())) {
                if (ticketType == 1) {
                    mPresenter.basicParam(Message.obtain(this, "msg"));
                } else {
                    if (openPayTimesTicket) {
                        mPresenter.ticketState(Message.obtain(this, "msg"));
                    } else {
                        ArtUtils.makeText(getContext(), "次票功能暂不可用");
                    }
                }
            } else {
                if (ticketType == 1) {
                    sign();
                } else {
                    ArtUtils.makeText(getContext(), "次票只能在在线状态下使用");
                }
            }
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Returns to the normal code, resets the sheet icons, resumes the native ads and then asks for
     * a fresh code.
     */
    @Override
    public void onResume() {
        super.onResume();
        resetRQCodeView();
        fragment_ride_selected_qr_tv.setText(ticketType == 2 ? "电子次票码" : "普通乘车码");
        fragment_ride_normal_code_iv.setImageResource(R.mipmap.icon_xz);
        fragment_ride_times_code_iv.setImageResource(R.mipmap.icon_inquiry);
        for (String aid : aids) {
            AdManager.getInstance().resumeNativeAd(TAG + aid);
        }
        initQrCode();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private UpPopupWindowView menuOption;

    /**
     * Shows the congestion popup under the tapped view while hiding the navigation bar through the
     * window's systemUiVisibility; the popup takes no focus and closes on an outside touch.
     */
    private void initmenuOption(View v) {
        // measure(0, 0) measures with unspecified size constraints.
        v.measure(0, 0);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        menuOption = new UpPopupWindowView(getContext(), R.layout.pupop_wondows_congestion);
        View view = View.inflate(getContext(), R.layout.pupop_wondows_congestion, null);
        //隐藏导航栏
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        getActivity().getWindow().setAttributes(params);
        menuOption.setContentView(view);
        menuOption.setFocusable(false);
        menuOption.setOutsideTouchable(true);
        menuOption.showDown(v);
    }

    AlertDialog dialogLogin;

    /**
     * Builds a new login dialog on each call and keeps it in dialogLogin so the "DialogDismiss"
     * event can close it.
     */
    private void showLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_un_login_hint, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView to_login = view.findViewById(R.id.to_login);
        dialogLogin = builder.create();
        to_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), LoginActivity.class));
                dialogLogin.dismiss();
            }
        });
        dialogLogin.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();// 停止定位
        }
    }

    /**
     * Destroys the location client, unregisters the network callback and releases each banner ad.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();// 销毁定位
        }
        if (mNetworkChangeListenHelper != null) {
            mNetworkChangeListenHelper.unregisterNetworkCallback();
        }
        for (String aid : aids) {
            AdManager.getInstance().releaseNativeAd(TAG + aid);
        }
        aids.clear();
        aids = null;
    }

    /**
     * The refresh loop posted by case 10 runs every delayMillis: online it redraws the normal code
     * after an expiry check or re-queries the ticket state, offline it redraws from the cache.
     * Logging out stops it, a finishing activity removes and nulls it, and with no activity
     * attached it just stops reposting.
     */
    android.os.Handler handler = new android.os.Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!LoginUserInfoUtil.isLogin()) {
                handler.removeCallbacks(runnable);
                return;
            }
            if (getActivity() != null) {
                if (!getActivity().isFinishing()) {
                    if (SystemManager.isNetworkConnected(getContext())) {
                        if (ticketType == 1) {
                            fragment_ride_qr_code_loading.setVisibility(View.VISIBLE);
                            // refreshQrCode redraws the cached code and only fetches a new one
                            // once the user confirms the expiry dialog.
                            refreshQrCode();
                        } else {
                            if (openPayTimesTicket) {
                                fragment_ride_qr_code_loading.setVisibility(View.VISIBLE);
                                mPresenter.ticketState(Message.obtain(RideFragment.this, "msg"));
                            }
                        }
                    } else {
                        if (ticketType == 1) {
                            sign();
                        } else {
                            ArtUtils.makeText(getContext(), "次票只能在在线状态下使用");
                        }
                    }
                    // Re-posts itself, so the loop runs until one of the exit branches above is
                    // taken.
                    handler.postDelayed(this, delayMillis);
                } else {
                    handler.removeCallbacks(runnable);
                    runnable = null;
                }
            }
        }
    };

    android.os.Handler rideHandler = new android.os.Handler();
    /**
     * Counts recLen, in seconds, down by one every second. At zero it asks for fresh arrival
     * data, which restarts the countdown through message 1.
     */
    Runnable rideRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) {
                if (!getActivity().isFinishing()) {
                    recLen--;
                    if (recLen <= 0) {
                        getLocData();
                        rideHandler.removeCallbacks(rideRunnable);
                    } else {
                        // Shows the remaining time as whole minutes from TimeChangeUtils.getMins.
                        fragment_ride_time_arrival_tv.setText(Integer.parseInt(TimeChangeUtils.getMins(recLen)) + "min到达");
                        rideHandler.postDelayed(this, 1000);
                    }
                }
            }
        }
    };

    /**
     * Result of the last expiry check in refreshQrCode.
     */
    boolean overTime;
    /**
     * Period of the refresh loop, 60,000 ms.
     */
    private long delayMillis = 60000;

    /**
     * True from a tab tap until sign runs or case 5 handles the reply.
     */
    private boolean isChange = false;
    /**
     * True while a ticket code is shown; it decides whether the normal tab asks for confirmation.
     */
    private boolean hasTimesCode = false;

    AlertDialog dialog;

    /**
     * Asks to confirm leaving an active ticket code; "yes" does the same switch as the normal tab
     * but skips the check, "no" only closes the dialog.
     */
    public void showLocErrorDialog(Activity context) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        View view = View.inflate(context, R.layout.dialog_tip_error_loc, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView tv_content = (TextView) view.findViewById(R.id.content_tv);
        TextView tv_submit_no = (TextView) view.findViewById(R.id.tv_submit_no);
        TextView tv_submit_yes = (TextView) view.findViewById(R.id.tv_submit_yes);

        tv_content.setText("您还有正在使用中的电子次票，是否确认切换普通乘车码");
        tv_submit_no.setOnClickListener(v -> dialog.dismiss());
        tv_submit_yes.setOnClickListener(v -> {
            dialog.dismiss();
            ride_bus_code_fl.setSelected(true);
            ride_tickets_code_fl.setSelected(false);
            ride_time_code_fl.setSelected(false);
            ride_bus_code_tv.setTextSize(20);
            ride_tickets_code_tv.setTextSize(15);
            ride_time_code_tv.setTextSize(15);
            ticketType = 1;
            if (SystemManager.isNetworkConnected(getContext())) {
                fragment_ride_qr_code_iv.setVisibility(View.GONE);
                fragment_ride_qr_code_loading.setVisibility(View.VISIBLE);
                // Inside a lambda this is still the fragment, so the reply reaches handleMessage.
                mPresenter.basicParam(Message.obtain(this, "msg"));
            } else {
                sign();
            }
        });
        dialog.show();
    }

    /**
     * Launches the release build of the mini program with the given user name and optional path,
     * then reports an ad click when an id is given.
     */
    private void toMiniProgram(String appId, String path, String id) {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = appId;
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
        if (!TextUtils.isEmpty(id)) {
            AdApiHelper.adClick(getActivity(), id);
        }
    }

    NetworkChangeListenHelper mNetworkChangeListenHelper;

    /**
     * Registers once; an existing registered callback makes this a no-op.
     */
    private void registerNetworkListener() {
        if (null != mNetworkChangeListenHelper && mNetworkChangeListenHelper.hasRegistNetworkCallback()) {
            return;
        }

        mNetworkChangeListenHelper = new NetworkChangeListenHelper();
        mNetworkChangeListenHelper.registerNetworkCallback(isOnline -> {
            // Going offline goes through updateUI so the view changes run on that handler's
            // looper; coming online requests a code directly.
            if (!isOnline) {
                updateUI.sendEmptyMessage(1);
                return;
            }
            Log.d("signCode", "刷新");
            initQrCode();
        });
    }

    /**
     * Handler for the offline event: what 1 cancels loading, hides the code and shows the spinner.
     */
    private android.os.Handler updateUI = new android.os.Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    showMessage("请联网获取二维码");
                    fragment_ride_qr_code_iv.setVisibility(View.GONE);
                    fragment_ride_qr_code_loading.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    private CountDownTimer countDownTimer;

    /**
     * Binds one banner page: source types 2 to 4 go through the shared ad controller into
     * adContainer, anything else loads an image that opens its target on tap.
     */
    public class LocalImageHolderView extends Holder<AdBean> {
        private ImageView imageView;
        private FrameLayout adContainer;
        private Button interceptView;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            Logger.i(TAG, " ======= initView ======= ");
            imageView = itemView.findViewById(R.id.item_banner_ride_iv);
            adContainer = itemView.findViewById(R.id.ad_container);
            interceptView = itemView.findViewById(R.id.intercept_view);
        }

        @Override
        public void updateUI(AdBean data) {
            Logger.i(TAG, "=== updateUI === ");
            // For example source type 3 is shown as an ad and 1 or 5 as an image; the intercept
            // button is shown only with an ad.
            boolean isAd = data.getSourceType() >= 2 && data.getSourceType() <= 4;
            imageView.setVisibility(isAd ? View.GONE : View.VISIBLE);
            adContainer.setVisibility(isAd ? View.VISIBLE : View.GONE);
            interceptView.setVisibility(isAd ? View.VISIBLE : View.GONE);
            // Skip status 1 makes the shared strategy intercept taps on this ad.
            boolean intercept = data.getSkipStatus() == 1;
            if (isAd) {
                if (strategy == null) {
                    strategy = new RideBannerAdStrategy();
                }
                if (null == controller) {
                    controller = new AdController(getActivity());
                }
                strategy.setIntercept(intercept);
                controller.setInfo(data.getSourceType(), adContainer);
                controller.showAd(strategy);
            } else {
                Glide.with(getContext()).load(data.getImagePath())
                        .apply(new RequestOptions()
                                .centerCrop()
                                .error(R.mipmap.bannner)
                                .placeholder(R.mipmap.bannner)).into(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Category "4" passes the content as the mini program user name; any other
                        // category opens BannerDetailsActivity with the AdBean as an extra.
                        if (data.getCategory().equals("4")) {
                            toMiniProgram(data.getContent(), data.getSmallProgramLink(), data.getId());
                        } else {
                            startActivity(new Intent(getContext(), BannerDetailsActivity.class)
                                    .putExtra("adBean", data));
                        }
                    }
                });
            }
        }
    }

    /**
     * 通过 JNA 加载的国密算法本地库
     */
    interface AfcXdSM2 extends Library {
        /**
         * JNA loads the native library when the interface is first used and throws
         * UnsatisfiedLinkError if it cannot be found.
         */
        AfcXdSM2 INSTANCE = Native.load("AfcXdSM2", AfcXdSM2.class);

        /**
         * JNA binds this to the exported native function of the same name; both arguments are raw
         * Pointers whose memory the caller provides.
         */
        int afc_xd_sm3_hash(Pointer pMsg, Pointer pHashValue);
    }
}
