/*
 * Drives the "mine" tab: it shows the logged-in user's profile, routes taps to other screens and
 * may show an interstitial ad. initData registers a push alias, asks MinePresenter for the
 * background image and attaches click listeners. The presenter answers through handleMessage,
 * where the what codes 0, 1, 2 and -1 carry user detail, auth type, background URL and ad data.
 * Tagged event-bus calls reach upDataUser and jPush, and upDataUser's detail request comes back as
 * code 0. Becoming visible runs loadAd, whose day check reads the time saved when an SDK
 * interstitial is shown.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.adhub.ads.InterstitialAdListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.ad.AdController;
import com.evvatec.mvpart.xinjiang_subway.ad.MineInsertBannerAdStrategy;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.app.utils.SharedPreferenceUtil;
import com.evvatec.mvpart.xinjiang_subway.app.utils.TimeUtil;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IconPersonalBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.StartAdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserAuthBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.main.MinePresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.LoginActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.AboutUsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.IntelligentServiceActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.MyAccountActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.MyCollectionActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.MyItineraryActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.PersonalInformationActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.ScoreActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.SettingActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.VerifiedActivity;
import com.evvatec.mvpart.xinjiang_subway.tools.AdApiHelper;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;
import com.evvatec.mvpart.xinjiang_subway.util.Logger;
import com.evvatec.mvpart.xinjiang_subway.util.ScreenUtil;
import com.ixlatra.library.adslib.AdManager;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class MineFragment extends BaseFragment<MinePresenter> implements IView, View.OnClickListener {

    /**
     * The simple class name serves as the log tag and as the key under which AdManager tracks this
     * fragment's interstitial.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * These view fields are not assigned in this class. initListener and the setters call methods
     * on them, so each must be set before initData runs.
     */
    ImageView fragment_mine_setting_iv;
    ImageView fragment_mine_bg_iv;
    CircleImageView fragment_mine_user_avatar_iv;
    LinearLayout fragment_mine_personal_information_ll;
    RelativeLayout fragment_mine_my_itinerary_rl;
    RelativeLayout fragment_mine_my_account_rl;
    RelativeLayout fragment_mine_my_collection_rl;
    RelativeLayout fragment_mine_about_us_rl;
    LinearLayout fragment_mine_user_name_ll;
    TextView fragment_mine_user_name_tv;
    TextView fragment_mine_real_name_tv;
    TextView fragment_mine_document_tv;
    TextView fragment_mine_integral_tv;
    RelativeLayout fragment_mine_intelligent_service_rl;
    RelativeLayout fragment_mine_score_rl;
    TextView fragment_mine_not_login_tv;
    TextView fragment_mine_certification_tv;
    RelativeLayout fragment_mine_network_police_rl;

    /**
     * The controller and the strategy are created lazily on the first ad whose source type is
     * above 1, then reused for later ads.
     */
    private AdController controller;
    private MineInsertBannerAdStrategy mineInsertBannerAdStrategy;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * The layout is inflated without attaching it to container, leaving the fragment machinery to
     * add it.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    /**
     * jPush is called directly with an empty message it never reads. The answer to the background
     * request arrives later as code 2 in handleMessage.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        jPush("");
        mPresenter.iconPersonal(Message.obtain(this, "msg"));
        initListener();
    }

    /**
     * Runs when a transaction shows or hides the fragment. Only the change to visible asks for an
     * ad, so hiding never triggers one.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadAd();
        }
    }

    /**
     * The ad request is skipped when TimeUtil.isSameDayOfMillis matches now against the stored
     * mine ad time. That time is written only in onAdShown, so until an ad is shown, each
     * reappearance requests again.
     */
    private void loadAd() {
        if (!TimeUtil.isSameDayOfMillis(System.currentTimeMillis(), SharedPreferenceUtil.getMineAdTime())) {
            mPresenter.adPlug(Message.obtain(this, "msg"));
        }
    }

    private long interstitialTime = 0;

    /**
     * Source types above 1 go to AdController with the mine strategy. Other types load through
     * AdManager, whose listener reports exposure, stay time and clicks under the bean's ad id.
     */
    private void showInterstitialAd(StartAdBean bean) {
        if (bean.getSourceType() > 1) {
            // A skip status of 1 sets intercept to true on the strategy; any other value sets it
            // to false. It is set again on every call.
            boolean skipShow = bean.getSkipStatus() == 1;
            if (mineInsertBannerAdStrategy == null) {
                mineInsertBannerAdStrategy = new MineInsertBannerAdStrategy();
            }
            if (controller == null)
                controller = new AdController(getActivity());

            mineInsertBannerAdStrategy.setIntercept(skipShow);

            controller.setInfo(bean.getSourceType(), new FrameLayout(getActivity()));

            controller.showAd(mineInsertBannerAdStrategy);
        } else {
            // The listener captures adId, so every report below refers to the ad this bean
            // described.
            String adId = bean.getAdId();
            AdManager.getInstance().loadInterstitialAd(getActivity(), TAG, "103626", 5000L, new InterstitialAdListener() {

                @Override
                public void onAdFailed(int erroCode) {
                    Logger.i(TAG, " onAdFailed " + erroCode);
                }

                @Override
                public void onAdLoaded() {
                    Logger.i(TAG, " onAdLoaded");
                    // The ad is shown only if AdManager reports it loaded under TAG, but the load
                    // time and the exposure report are recorded either way.
                    if (AdManager.getInstance().isInterstitialLoaded(TAG)) {
                        AdManager.getInstance().showInterstitialAd(getActivity(), TAG);
                    }
                    interstitialTime = System.currentTimeMillis();
                    AdApiHelper.adExposure(getActivity(), adId);
                }

                @Override
                public void onAdShown() {
                    Logger.i(TAG, " onAdShown");
                    // Storing the show time here is what loadAd later compares against before
                    // asking for another ad.
                    SharedPreferenceUtil.setMineAdTime(System.currentTimeMillis());
                }

                @Override
                public void onAdClosed() {
                    Logger.i(TAG, " onAdClosed");
                    // Stay time is counted in whole seconds since onAdLoaded, rounded: a close
                    // 12,600 ms after loading gives 12.6f, which rounds to 13.
                    int time = Math.round((System.currentTimeMillis() - interstitialTime) / 1000f);
                    AdApiHelper.adStay(getActivity(), adId, time);
                }

                @Override
                public void onAdClick() {
                    Logger.i(TAG, " onAdClick");
                    AdApiHelper.adClick(getActivity(), adId);
                }
            });

        }
    }

    /**
     * Each of these views sends its click to onClick below. The background, avatar, name,
     * real-name, document, integral and not-logged-in views get no listener.
     */
    private void initListener() {
        fragment_mine_setting_iv.setOnClickListener(this);
        fragment_mine_personal_information_ll.setOnClickListener(this);
        fragment_mine_my_itinerary_rl.setOnClickListener(this);
        fragment_mine_my_account_rl.setOnClickListener(this);
        fragment_mine_my_collection_rl.setOnClickListener(this);
        fragment_mine_about_us_rl.setOnClickListener(this);
        fragment_mine_intelligent_service_rl.setOnClickListener(this);
        fragment_mine_score_rl.setOnClickListener(this);
        fragment_mine_certification_tv.setOnClickListener(this);
        fragment_mine_network_police_rl.setOnClickListener(this);
    }


    /**
     * 设置数据显示
     */
    private void setUserData() {
        // Reads back the user that handleMessage code 0 just stored, so the stored bean must
        // already be the fresh one. The avatar shows the default head image while loading and on
        // error. A hasAuth of "1" shows the real-name label and hides the certification entry. The
        // document label then appears only for otherAuth "1" to "4" (student, officer, disability
        // or senior card). Any other hasAuth hides both labels and shows the certification entry.
        UserBean bean = LoginUserInfoUtil.getLoginUserInfoBean();
        fragment_mine_user_name_tv.setText(bean.getName());
        fragment_mine_integral_tv.setText("积分：" + bean.getIntegral());

        Glide.with(getContext())
                .load(bean.getAvatar())
                .apply(new RequestOptions()
                        .centerCrop()
                        .error(R.mipmap.icon_default_head)
                        .placeholder(R.mipmap.icon_default_head))
                .into(fragment_mine_user_avatar_iv);

        if (bean.getHasAuth().equals("1")) {
            fragment_mine_real_name_tv.setVisibility(View.VISIBLE);
            fragment_mine_certification_tv.setVisibility(View.GONE);

            fragment_mine_document_tv.setVisibility(View.GONE);
            switch (bean.getOtherAuth()) {
                case "1":
                    fragment_mine_document_tv.setVisibility(View.VISIBLE);
                    fragment_mine_document_tv.setText("学生证");
                    break;
                case "2":
                    fragment_mine_document_tv.setVisibility(View.VISIBLE);
                    fragment_mine_document_tv.setText("军官证");
                    break;
                case "3":
                    fragment_mine_document_tv.setVisibility(View.VISIBLE);
                    fragment_mine_document_tv.setText("残疾证");
                    break;
                case "4":
                    fragment_mine_document_tv.setVisibility(View.VISIBLE);
                    fragment_mine_document_tv.setText("老年卡");
                    break;
                default:
                    fragment_mine_document_tv.setVisibility(View.GONE);
                    break;
            }

        } else {
            fragment_mine_real_name_tv.setVisibility(View.GONE);
            fragment_mine_document_tv.setVisibility(View.GONE);
            fragment_mine_certification_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set by handleMessage code 1 just before setUserAuth reads it.
     */
    private UserAuthBean userAuth;

    /**
     * The document label is made visible first. Only auth types "1" to "4" change its text, using
     * the same four labels as setUserData.
     */
    private void setUserAuth() {
        fragment_mine_document_tv.setVisibility(View.VISIBLE);
        switch (userAuth.getAuthType()) {
            case "1":
                fragment_mine_document_tv.setText("学生证");
                break;
            case "2":
                fragment_mine_document_tv.setText("军官证");
                break;
            case "3":
                fragment_mine_document_tv.setText("残疾证");
                break;
            case "4":
                fragment_mine_document_tv.setText("老年卡");
                break;
        }
    }

    /**
     * The event bus calls this for the tag "upDataUser"; the msg text is not read. When logged in,
     * it shows the name and integral rows, hides the certification entry and the not-logged-in
     * prompt, and requests user detail; setUserData may show certification again when that answer
     * arrives. When logged out, it resets the avatar and shows only the prompt.
     */
    @Subscriber(tag = "upDataUser")
    public void upDataUser(String msg) {
        //1、判断是否登录
        if (LoginUserInfoUtil.isLogin()) {
            fragment_mine_user_name_ll.setVisibility(View.VISIBLE);
            fragment_mine_integral_tv.setVisibility(View.VISIBLE);
            fragment_mine_certification_tv.setVisibility(View.GONE);
            fragment_mine_not_login_tv.setVisibility(View.GONE);
            mPresenter.userDetail(Message.obtain(this, "msg"));
        } else {
            fragment_mine_user_avatar_iv.setImageResource(R.mipmap.icon_default_head);
            fragment_mine_user_name_ll.setVisibility(View.GONE);
            fragment_mine_integral_tv.setVisibility(View.GONE);
            fragment_mine_certification_tv.setVisibility(View.GONE);
            fragment_mine_not_login_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only when logged in. The user id is parsed as an int for the first argument and
     * prefixed with "user_" for the alias, so id "42" gives 42 and "user_42". A non-numeric id
     * makes Integer.parseInt throw NumberFormatException.
     */
    @Subscriber(tag = "jPush")
    private void jPush(String msg) {
        if (LoginUserInfoUtil.isLogin()) {
            JPushInterface.setAlias(getContext(),
                    Integer.parseInt(LoginUserInfoUtil.getLoginUserInfoBean().getId())
                    , "user_" + LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Builds the presenter from the app component obtained through the host activity.
     */
    @Override
    public MinePresenter obtainPresenter() {
        return new MinePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only checks that the message is non-null and throws otherwise; nothing is displayed.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
    }

    /**
     * Codes come from MinePresenter. Code 0 stores the user bean through LoginUserInfoUtil before
     * setUserData reads it back. Code 1 keeps the auth bean for setUserAuth. Code 2 loads the
     * background, using bg_my as placeholder and error image. Code -1 passes ad data on. Other
     * codes are ignored.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                LoginUserInfoUtil.setLoginUserInfoBean((UserBean) message.obj);
                setUserData();
                break;
            case 1:
                userAuth = (UserAuthBean) message.obj;
                setUserAuth();
                break;
            case 2:
                IconPersonalBean bean = (IconPersonalBean) message.obj;
                Glide.with(this)
                        .load(bean.getUrl())
                        .apply(new RequestOptions()
                                .error(R.mipmap.bg_my)
                                .placeholder(R.mipmap.bg_my))
                        .into(fragment_mine_bg_iv);
                break;
            case -1:
                StartAdBean bean2 = (StartAdBean) message.obj;
                // A null bean is ignored, and only source types 2, 3 and 4 reach
                // showInterstitialAd.
                if (bean2 != null && bean2.getSourceType() > 1 && bean2.getSourceType() < 5) {
                    showInterstitialAd(bean2);
                }
                break;
        }
    }


    /**
     * Every tap while logged out opens LoginActivity. Only when logged in does the view id choose
     * the target screen.
     */
    @Override
    public void onClick(View v) {
        if (LoginUserInfoUtil.isLogin()) {
            switch (v.getId()) {
                case R.id.fragment_mine_setting_iv:
                    startActivity(new Intent(getContext(), SettingActivity.class));
                    break;
                case R.id.fragment_mine_personal_information_ll:
                    //1、判断是否登录
                    if (LoginUserInfoUtil.isLogin()) {
                        //1、跳转个人信息
                        startActivity(new Intent(getContext(), PersonalInformationActivity.class));
                    } else {
                        //1、跳转登录
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    }
                    break;
                case R.id.fragment_mine_my_itinerary_rl:
                    //1、我的行程
                    startActivity(new Intent(getContext(), MyItineraryActivity.class));
                    break;
                case R.id.fragment_mine_my_account_rl:
                    //1、我的账户
                    startActivity(new Intent(getContext(), MyAccountActivity.class));
                    break;
                case R.id.fragment_mine_my_collection_rl:
                    //1、我的收藏
                    startActivity(new Intent(getContext(), MyCollectionActivity.class));
                    break;
                case R.id.fragment_mine_about_us_rl:
                    //1、关于我们
                    startActivity(new Intent(getContext(), AboutUsActivity.class));
                    break;
                case R.id.fragment_mine_intelligent_service_rl:
                    //1、智能客服
                    startActivity(new Intent(getContext(), IntelligentServiceActivity.class));
                    break;
                case R.id.fragment_mine_score_rl:
                    //1、积分
                    startActivity(new Intent(getContext(), ScoreActivity.class));
                    break;
                case R.id.fragment_mine_certification_tv:
                    //1、快速认证
                    startActivity(new Intent(getContext(), VerifiedActivity.class));
                    break;
                // The network police entry dials a fixed number through SystemManager.callPhone
                // instead of opening a screen.
                case R.id.fragment_mine_network_police_rl:
                    //1、网警报案
                    SystemManager.callPhone(getContext(), "0991-2384777");
                    break;
            }
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    /**
     * The width is the screen width in dp, truncated by the int cast, so 392.7 dp becomes 392. The
     * height is fixed at 300.
     */
    private void showloadAd(String codeId) {
        loadExpressAd(codeId, (int) ScreenUtil.getScreenWidthDp(getContext()), 300);
    }

    private void loadExpressAd(String codeId, int expressViewWidth, int expressViewHeight) {

    }

    private void showAd() {

    }

}
