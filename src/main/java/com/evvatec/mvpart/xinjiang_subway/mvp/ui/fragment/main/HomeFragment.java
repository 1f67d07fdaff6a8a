/*
 * Drives the home screen. It builds the topic list, explore list, icon grid and two rotating
 * banners, then asks the presenter for their data. The replies come back to handleMessage, keyed
 * by message.what. Each reply refills its backing list in place and then notifies the matching
 * adapter or banner. News pages are built in two steps: ticket configuration first, then
 * information. Banner item IDs are kept in aids, which serves both as the key set for resuming and
 * releasing native ads and as the comma-joined payload for exposure and stay-time reports. Tiles,
 * icons and banner pages open screens, web links or WeChat mini programs, and some of them require
 * login or identity verification first.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adhub.ads.InterstitialAdListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.android.tu.loadingdialog.LoadingDailog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.ad.AdController;
import com.evvatec.mvpart.xinjiang_subway.ad.HomeBannerAdStrategy;
import com.evvatec.mvpart.xinjiang_subway.ad.HomeCachetBannerAdStrategy;
import com.evvatec.mvpart.xinjiang_subway.ad.HomeInsertBannerAdStrategy;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.app.utils.SharedPreferenceUtil;
import com.evvatec.mvpart.xinjiang_subway.app.utils.TimeUtil;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.ExploreBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.HasNotBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IconEntity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignIntegralBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SpecialBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.StartAdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.TicketConfigBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.main.HomePresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.ExploreActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.ExploreDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.FeaturedAdActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.LinkUrlActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.home.MessageActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.LoginActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.BannerDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.LetterApologyActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.SubwayTicketActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.LostFoundActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.SurroundingExplorationActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.VerifiedActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.ExploreAdapter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.IconMainAdapter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.SpecialTopicAdapter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.loopbanner.LoopBanner;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.InnerScrollView;
import com.evvatec.mvpart.xinjiang_subway.tools.AdApiHelper;
import com.evvatec.mvpart.xinjiang_subway.util.Logger;
import com.ixlatra.library.adslib.AdManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class HomeFragment extends BaseFragment<HomePresenter> implements IView, View.OnClickListener, WeatherSearch.OnWeatherSearchListener {
    /**
     * TAG is also the key used with AdManager. The interstitial ad is loaded, shown and released
     * under TAG alone, while native banner ads are resumed and released under TAG followed by the
     * banner item ID. Changing this value changes every one of those keys together.
     */
    public final String TAG = this.getClass().getSimpleName();

    /**
     * initData and initListener dereference these views without null checks, so they must already
     * be bound when initData runs.
     */
    RecyclerView fragment_home_special_topic_rv, icon_main_rv;
    RecyclerView fragment_home_rv;
    SmartRefreshLayout fragment_home_srl;
    ImageView fragment_home_message_iv, fragment_home_sign_iv, fragment_home_message_iv2;
    TextView fragment_home_the_more_tv, fragment_home_temperature_tv, fragment_home_temperature_tv2;
    InnerScrollView fragment_home_isl;
    LinearLayout fragment_home_temperature_ll;
    RelativeLayout fragment_home_letter_apology_rl, fragment_home_subway_news_rl,
            fragment_home_lost_found_rl, fragment_home_featured_rl, fragment_home_culture_rl,
            fragment_home_subway_family_rl, fragment_home_intelligent_service_rl,fragment_home_find_rl;
    ConvenientBanner fragment_home_banner, fragment_home_news;
    private SpecialTopicAdapter specialTopicAdapter;
    private ExploreAdapter exploreAdapter;
    private IconMainAdapter iconMainAdapter;
    /**
     * These backing lists are handed to adapters in initData and to the banners in initBanner and
     * initNews. handleMessage refills them in place, by clear and addAll, before notifying, so the
     * adapters keep working on the same list objects.
     */
    private List<SpecialBean> mTopic = new ArrayList<>();
    private List<ExploreBean> mData = new ArrayList<>();
    private List<AdBean> informations = new ArrayList<>();
    private List<IconEntity> iconEntities = new ArrayList<>();
    //轮播广告
    private List<AdBean> bannerList = new ArrayList<>();
    /**
     * Holds the IDs of the items currently in bannerList. Case 0 of handleMessage rebuilds it,
     * onResume and onDestroy use it to resume or release native ads keyed TAG plus ID, and
     * onHiddenChanged and case 0 join it into a comma list for reports. Because it is a set, a
     * repeated ID is reported only once, and the join order follows the hash set, not the banner
     * order.
     */
    private Set<String> aids = new HashSet<>();
    /**
     * Shown only when a sign-in request starts in onClick. It is cancelled by showMessage, by case
     * 4 of handleMessage and by the "loadCancel" event. It is created in initData after the
     * presenter requests have been sent, which is why each use checks it for null.
     */
    private LoadingDailog loading;//loading加载图
    private LocalWeatherLive weatherlive;
    /**
     * One controller is created lazily and shared by the banner holder, the news holder and the
     * interstitial path. Every caller calls setInfo with the source type and container right
     * before showAd, so the most recent setInfo decides where the next ad is placed.
     */
    private AdController controller;
    /**
     * Each strategy is created on the first ad page that needs it and then reused for later pages.
     * Its intercept flag is overwritten on every bind, so the flag reflects the page bound last.
     */
    private HomeBannerAdStrategy strategy;
    private HomeCachetBannerAdStrategy cachetBannerAdStrategy;
    private HomeInsertBannerAdStrategy homeInsertBannerAdStrategy;
    //广告浏览时长
    private long bannerAdStartTime = 0;
    /**
     * Set when the interstitial finishes loading; onAdClosed subtracts it to get the stay time.
     * Its neighbour bannerAdStartTime stays at 0 while no banner viewing period is being timed,
     * and both case 0 and onHiddenChanged start a new period and report exposure only while it is
     * 0.
     */
    private long interstitialTime = 0;
    LoopBanner looper_banner;

    /**
     * Create an instance
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {//fragment_home
        // Passing false for attachToRoot leaves attaching the view to the fragment machinery;
        // passing true would add the view to the container a second time.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    /**
     * The order of steps matters here. Layout managers and adapters must exist before initListener
     * registers item listeners on the adapters, and the banners must be bound to their lists
     * before any presenter reply calls notifyDataSetChanged on them.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ArtUtils.configRecyclerView(fragment_home_rv, new LinearLayoutManager(getContext()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The topic list scrolls sideways, while the explore list above uses the default vertical
        // layout.
        ArtUtils.configRecyclerView(fragment_home_special_topic_rv, linearLayoutManager);

        // The temperature bar starts fully transparent; the scroll listener in initListener raises
        // its alpha as the page scrolls.
        fragment_home_temperature_ll.setAlpha(0);

        specialTopicAdapter = new SpecialTopicAdapter(mTopic, getContext());//专题
        fragment_home_special_topic_rv.setAdapter(specialTopicAdapter);

        exploreAdapter = new ExploreAdapter(mData, getContext());//探索
        fragment_home_rv.setAdapter(exploreAdapter);

        // The icon grid uses four columns, so for example eight icons fill two rows of four.
        ArtUtils.configRecyclerView(icon_main_rv, new GridLayoutManager(getContext(), 4));
        iconMainAdapter = new IconMainAdapter(iconEntities);//自定义图标app
        icon_main_rv.setAdapter(iconMainAdapter);

        initListener();

        // The weather query can throw AMapException while it is being set up. Catching it here
        // lets the rest of setup continue; on failure the error is only printed and the
        // temperature text is never set.
        try {
            getWeather();
        } catch (AMapException e) {
            e.printStackTrace();
        }

        initBanner();
        initNews();

        // These requests are independent of each other. Each reply reaches handleMessage with its
        // own what code, so they may arrive in any order. The unread-dot request is sent only for
        // a logged-in user, because its result only changes the message icons.
        mPresenter.ad(Message.obtain(this, new Object[]{"msg"}));              //广告
        mPresenter.ticketConfig(Message.obtain(this, new Object[]{"msg"}));    //地铁票配置
        mPresenter.specialList(Message.obtain(this, new Object[]{"msg"}));     //专题列表
        mPresenter.main(Message.obtain(this, new Object[]{"msg"}));            //主页
        mPresenter.iconMain(Message.obtain(this, new Object[]{"msg"}));        //自定义图标列表
        if (LoginUserInfoUtil.isLogin()) {
            mPresenter.dot(Message.obtain(this, new Object[]{"msg"}));         //自定义图标小点数据
        }

        // Only pull-to-refresh is used, so load-more is turned off.
        fragment_home_srl.setEnableLoadMore(false);
        // The back key can cancel this dialog, but a touch outside it cannot.
        loading = new LoadingDailog.Builder(getContext())
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();

        loadAd();
        new HomeBannerAdStrategy();
    }

    /**
     * Requests the interstitial ad at most once per calendar day.
     */
    private void loadAd() {
        // 是否需要展示--一天只弹一次
        if (!TimeUtil.isSameDayOfMillis(System.currentTimeMillis(), SharedPreferenceUtil.getHomeAdTime())) {
            mPresenter.adPlug(Message.obtain(this, new Object[]{"msg"}));
        }
    }



    /**
     * 展示插屏广告
     *
     * @param bean
     */
    private void showInterstitialAd(StartAdBean bean) {
        // Routes the ad by source type. Any source type above 1 goes through AdController with
        // HomeInsertBannerAdStrategy, where a skip status of 1 becomes the intercept flag. Any
        // other source type loads through AdManager under TAG with a 5000 ms limit, and its
        // callbacks report exposure, stay time and clicks for the bean's adId.
        if (bean.getSourceType() > 1) {
            boolean isIntercept;
            if (bean.getSkipStatus() == 1) {
                isIntercept = true;
            } else {
                isIntercept = false;
            }
            if (homeInsertBannerAdStrategy == null) {
                homeInsertBannerAdStrategy = new HomeInsertBannerAdStrategy();
            }
            if (controller == null) {
                controller = new AdController(getActivity());
            }
            homeInsertBannerAdStrategy.setIntercept(isIntercept);
            // 插屏广告 容器view 传递进去做判断 不实际展示
            controller.setInfo(bean.getSourceType(), new FrameLayout(getActivity()));
            controller.showAd(homeInsertBannerAdStrategy);
        } else {
            // The ID is captured here so that every callback below reports against the same ad.
            String adId = bean.getAdId();
            // 展示洋葱-黑燕子插屏广告
            AdManager.getInstance().loadInterstitialAd(getActivity(), TAG, "103625", 5000L,
                    new InterstitialAdListener() {
                        @Override
                        public void onAdFailed(int code) {
                            Logger.i(TAG, " onAdFailed " + code);
                        }

                        @Override
                        public void onAdLoaded() {
                            Logger.i(TAG, " onAdLoaded");
                            // The ad is shown only if AdManager confirms that an interstitial is
                            // loaded under TAG. The exposure report and the stay timer below run
                            // whenever loading succeeds, whether or not the ad is then shown.
                            if (AdManager.getInstance().isInterstitialLoaded(TAG)) {
                                AdManager.getInstance().showInterstitialAd(getActivity(), TAG);
                            }
                            interstitialTime = System.currentTimeMillis();
                            //广告曝光
                            AdApiHelper.adExposure(getActivity(), adId);
                        }

                        @Override
                        public void onAdShown() {
                            Logger.i(TAG, " onAdShown");
                            // 广告展示过一次了，保存下来信息
                            SharedPreferenceUtil.setHomeAdTime(System.currentTimeMillis());
                        }

                        @Override
                        public void onAdClosed() {
                            Logger.i(TAG, " onAdClosed");
                            //广告停留时长
                            int adTime = Math.round((System.currentTimeMillis() - interstitialTime) / 1000f);
                            AdApiHelper.adStay(getActivity(), adId, adTime);
                        }

                        @Override
                        public void onAdClick() {
                            Logger.i(TAG, " onAdClick");
                            //点击广告记录
                            AdApiHelper.adClick(getActivity(), adId);
                        }
                    });
        }
    }

    /**
     * Every tile and icon view shares this fragment's onClick, which dispatches on view ID. List
     * and grid items get their own listeners below.
     */
    private void initListener() {
        fragment_home_message_iv.setOnClickListener(this);              //消息
        fragment_home_message_iv2.setOnClickListener(this);             //消息2
        fragment_home_the_more_tv.setOnClickListener(this);             //更多
        fragment_home_letter_apology_rl.setOnClickListener(this);       //投信&道歉
        fragment_home_subway_news_rl.setOnClickListener(this);          //地铁资讯
        fragment_home_lost_found_rl.setOnClickListener(this);           //失物招领
        fragment_home_featured_rl.setOnClickListener(this);             //精选
        fragment_home_culture_rl.setOnClickListener(this);              //文化
        fragment_home_subway_family_rl.setOnClickListener(this);        //地铁族
        fragment_home_find_rl.setOnClickListener(this);                 //发现
        fragment_home_sign_iv.setOnClickListener(this);                 //签到
        fragment_home_intelligent_service_rl.setOnClickListener(this);  //吐槽

        fragment_home_srl.setOnRefreshListener(new OnRefreshListener() {  //刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both banners stop while data reloads. showMessage and case 0 of handleMessage
                // start them again when there is more than one banner item. The refresh does not
                // resend the unread-dot request.
                fragment_home_banner.stopTurning();
                fragment_home_news.stopTurning();
                mPresenter.ad(Message.obtain(HomeFragment.this, new Object[]{"msg"}));
                mPresenter.ticketConfig(Message.obtain(HomeFragment.this, new Object[]{"msg"}));
                mPresenter.specialList(Message.obtain(HomeFragment.this, new Object[]{"msg"}));
                mPresenter.main(Message.obtain(HomeFragment.this, new Object[]{"msg"}));
                mPresenter.iconMain(Message.obtain(HomeFragment.this, new Object[]{"msg"}));
            }
        });

        specialTopicAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() { //专题item点击
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The type extra is the one-based position as a string; for example, the third
                // topic sends "3". This relies on mTopic having the same order as the list the
                // adapter shows.
                startActivity(new Intent(getContext(), FeaturedAdActivity.class)
                        .putExtra("name", mTopic.get(position).getName())
                        .putExtra("type", (position + 1) + ""));
            }
        });

        exploreAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The detail screen receives only the ID of the clicked explore item and not the
                // item itself.
                startActivity(new Intent(getContext(), ExploreDetailsActivity.class)
                        .putExtra("informationId", mData.get(position).getId()));
            }
        });

        fragment_home_isl.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {   //滑动改变温度颜色
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the temperature bar in over the first 70dp of scroll: at 35dp it is half
                // opaque. At 70dp and past, it is fully opaque.
                if (ArtUtils.dip2px(getContext(), 70) - scrollY > 0) {
                    fragment_home_temperature_ll.setAlpha(((float) scrollY / ArtUtils.dip2px(getContext(), 70)));
                } else {
                    fragment_home_temperature_ll.setAlpha(1f);
                }
            }
        });

        // Icons are dispatched by their server ID, "1" through "8"; any other ID does nothing. For
        // each ID, an open flag of "1" launches a mini program before anything else. Otherwise a
        // link flag of "0" opens the app's own screen, and any other link flag opens
        // LinkUrlActivity with the title and link URL. Both flags are compared with the getter's
        // result as receiver, so they must not be null.
        iconMainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The open ID is used only as the WeChat user name when a mini program is
                // launched.
                String openId=iconEntities.get(position).getOpenId();
                switch (iconEntities.get(position).getId()) {
                    case "1":
                        if(iconEntities.get(position).getOpenFlag().equals("1")){
                            toMiniProgram(openId,iconEntities.get(position).getSmallProgramLink(),iconEntities.get(position).getId());//跳转小程序
                        }else{
                            if(iconEntities.get(position).getLinkFlag().equals("0")){
                                startActivity(new Intent(getContext(), ExploreActivity.class)
                                        .putExtra("name", iconEntities.get(position).getTitle())
                                        .putExtra("type", "1"));
                            }else{
                                startActivity(new Intent(getContext(), LinkUrlActivity.class)
                                        .putExtra("title", iconEntities.get(position).getTitle())
                                        .putExtra("link_url", iconEntities.get(position).getLinkUrl())
                                );
                            }
                        }
                        break;
                    case "2":
                        // Icon "2" requires login before any of its routes, mini program included;
                        // a logged-out user sees the login dialog.
                        if (LoginUserInfoUtil.isLogin()) {//投信&道歉
                            if(iconEntities.get(position).getOpenFlag().equals("1")){
                                toMiniProgram(openId,iconEntities.get(position).getSmallProgramLink(),iconEntities.get(position).getId());//跳转小程序
                            }else{
                                if(iconEntities.get(position).getLinkFlag().equals("0")){
                                    startActivity(new Intent(getContext(), LetterApologyActivity.class)
                                            .putExtra("name", iconEntities.get(position).getTitle()));
                                }else{
                                    startActivity(new Intent(getContext(), LinkUrlActivity.class)
                                            .putExtra("title", iconEntities.get(position).getTitle())
                                            .putExtra("link_url", iconEntities.get(position).getLinkUrl()));
                                }
                            }
                        } else {
                            showLoginDialog();
                        }
                        break;
                    case "3":
                        if (LoginUserInfoUtil.isLogin()) {
                            // Icon "3" checks login first and then that hasAuth equals "1".
                            // Failing the first check shows the login dialog, failing the second
                            // shows the verification dialog, and neither route runs.
                            if (LoginUserInfoUtil.getLoginUserInfoBean().getHasAuth().equals("1")) {//失物招领
                                if(iconEntities.get(position).getOpenFlag().equals("1")){
                                    toMiniProgram(openId,iconEntities.get(position).getSmallProgramLink(),iconEntities.get(position).getId());//跳转小程序
                                }else{
                                    if(iconEntities.get(position).getLinkFlag().equals("0")){
                                        startActivity(new Intent(getContext(), LostFoundActivity.class)
                                                .putExtra("name", iconEntities.get(position).getTitle()));
                                    }else{
                                        startActivity(new Intent(getContext(), LinkUrlActivity.class)
                                                .putExtra("title", iconEntities.get(position).getTitle())
                                                .putExtra("link_url", iconEntities.get(position).getLinkUrl()));
                                    }
                                }
                            } else {
                                showVerifiedDialog();
                            }
                        } else {
                            showLoginDialog();
                        }
                        break;

                    case "4":
                        if(iconEntities.get(position).getOpenFlag().equals("1")){
                            toMiniProgram(openId,iconEntities.get(position).getSmallProgramLink(),iconEntities.get(position).getId());//跳转小程序
                        }else{
                            if(iconEntities.get(position).getLinkFlag().equals("0")){
                                // The type extras used by icons 4 to 7 ("3", "0", "5", "6") are
                                // the same values the fixed tiles send in onClick. For example,
                                // icon 6 opens the same screen as the culture tile, which also
                                // sends type "5".
                                startActivity(new Intent(getContext(), FeaturedAdActivity.class)
                                        .putExtra("name", iconEntities.get(position).getTitle())
                                        .putExtra("type", "3"));
                                }else{
                                startActivity(new Intent(getContext(), LinkUrlActivity.class)
                                        .putExtra("title", iconEntities.get(position).getTitle())
                                        .putExtra("link_url", iconEntities.get(position).getLinkUrl()));
                            }
                        }
                        break;
                    case "5":
                        if(iconEntities.get(position).getOpenFlag().equals("1")){
                            toMiniProgram(openId,iconEntities.get(position).getSmallProgramLink(),iconEntities.get(position).getId());//跳转小程序
                        }else{
                            if(iconEntities.get(position).getLinkFlag().equals("0")){
                                startActivity(new Intent(getContext(), ExploreActivity.class)//精选
                                        .putExtra("name", iconEntities.get(position).getTitle())
                                        .putExtra("type", "0"));
                            }else{
                                startActivity(new Intent(getContext(), LinkUrlActivity.class)
                                        .putExtra("title", iconEntities.get(position).getTitle())
                                        .putExtra("link_url", iconEntities.get(position).getLinkUrl()
                                ));
                            }
                        }
                        break;
                    case "6":
                        if(iconEntities.get(position).getOpenFlag().equals("1")){
                            toMiniProgram(openId,iconEntities.get(position).getSmallProgramLink(),iconEntities.get(position).getId());//跳转小程序
                        }else{
                            if(iconEntities.get(position).getLinkFlag().equals("0")){
                                startActivity(new Intent(getContext(), FeaturedAdActivity.class)
                                        .putExtra("name", iconEntities.get(position).getTitle())
                                        .putExtra("type", "5"));
                            }else{
                                startActivity(new Intent(getContext(), LinkUrlActivity.class)
                                        .putExtra("title", iconEntities.get(position).getTitle())
                                        .putExtra("link_url", iconEntities.get(position).getLinkUrl()));
                            }
                        }
                        break;
                    case "7":
                        if(iconEntities.get(position).getOpenFlag().equals("1")){
                            toMiniProgram(openId,iconEntities.get(position).getSmallProgramLink(),iconEntities.get(position).getId());//跳转小程序
                        }else{
                            if(iconEntities.get(position).getLinkFlag().equals("0")){
                                startActivity(new Intent(getContext(), FeaturedAdActivity.class)
                                        .putExtra("name", iconEntities.get(position).getTitle())
                                        .putExtra("type", "6"));
                            }else{
                                startActivity(new Intent(getContext(), LinkUrlActivity.class)
                                        .putExtra("title", iconEntities.get(position).getTitle())
                                        .putExtra("link_url", iconEntities.get(position).getLinkUrl()));
                            }
                        }
                        break;
                    case "8":
                        if(iconEntities.get(position).getOpenFlag().equals("1")){
                            toMiniProgram(openId,iconEntities.get(position).getSmallProgramLink(),iconEntities.get(position).getId());//跳转小程序
                        }else{
                            if(iconEntities.get(position).getLinkFlag().equals("0")){
                                startActivity(new Intent(getContext(), SurroundingExplorationActivity.class)//发现
                                        .putExtra("name", iconEntities.get(position).getTitle()));
                            }else{
                                startActivity(new Intent(getContext(), LinkUrlActivity.class)
                                        .putExtra("title", iconEntities.get(position).getTitle())
                                        .putExtra("link_url", iconEntities.get(position).getLinkUrl()));
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Asks for live weather in one fixed city. The result arrives asynchronously in
     * onWeatherLiveSearched because this fragment is the listener; the forecast callback is left
     * empty.
     */
    private void getWeather() throws AMapException {
        WeatherSearchQuery mquery = new WeatherSearchQuery("乌鲁木齐", WeatherSearchQuery.WEATHER_TYPE_LIVE);//检索参数为城市和天气类型，天气类为实时天气
        WeatherSearch mweathersearch = new WeatherSearch(getContext());
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    /**
     * Reports banner ad timing when the fragment is hidden or shown, using the same period timer
     * as case 0 of handleMessage. Hiding reports the stay time for all current banner IDs and then
     * ends the period. Showing starts a new period and reports exposure, but only if no period is
     * running.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (aids.size() > 0) {
                StringBuilder ad_id_sb = new StringBuilder();
                for (String id : aids) {
                    ad_id_sb.append(id);
                    ad_id_sb.append(",");
                }
                // The trailing comma is dropped here. For example, IDs {"11","12"} build "11,12,"
                // and become "11,12". The size check above guarantees the string has at least one
                // ID and a comma.
                String ad_id = ad_id_sb.toString().substring(0, ad_id_sb.toString().length() - 1);
                // Stay time is in whole seconds, rounded. For example, a period of 12,400 ms
                // reports 12.
                int adTime = Math.round((System.currentTimeMillis() - bannerAdStartTime) / 1000f);
                AdApiHelper.adStays(getActivity(), ad_id, adTime);
            }
            // Zero marks the period as ended, so the next show starts a fresh one.
            bannerAdStartTime = 0;
        } else {
            // Starting only when the timer is zero keeps a repeated show from restarting a period
            // or reporting exposure twice.
            if (bannerAdStartTime == 0) {
                bannerAdStartTime = System.currentTimeMillis();
                if (aids.size() > 0) {
                    StringBuilder ad_id_sb = new StringBuilder();
                    for (String id : aids) {
                        ad_id_sb.append(id);
                        ad_id_sb.append(",");
                    }
                    String ad_id = ad_id_sb.toString().substring(0, ad_id_sb.toString().length() - 1);
                    //广告曝光
                    AdApiHelper.adExposure(getActivity(), ad_id);
                }
            }
        }
    }

    /**
     * Binds bannerList to the top banner. LocalImageHolderView renders each page from the
     * item_banner layout, and the two drawables are the normal and selected indicator dots.
     */
    private void initBanner() {
        fragment_home_banner.setPages(new CBViewHolderCreator() {          //设置adapter
            @Override
            public Holder createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, bannerList).setPageIndicator(new int[]{R.drawable.banner_point_shape, R.drawable.banner_point_select_shape})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        // A result code of 1000 with a live result fills both temperature views with the same
        // text; for example, a temperature of "23" becomes "23°C". Any other code, or an empty
        // result, shows a toast instead.
        if (rCode == 1000) {
            if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                weatherlive = weatherLiveResult.getLiveResult();
                fragment_home_temperature_tv.setText(weatherlive.getTemperature() + "°C");
                fragment_home_temperature_tv2.setText(weatherlive.getTemperature() + "°C");
            } else {
                ArtUtils.makeText(getContext(), "暂无天气数据");
            }
        } else {
            ArtUtils.makeText(getContext(), "天气数据获取失败");
        }
    }

    /**
     * The banner is notified first so its pages match informations. Looping and the indicator are
     * enabled only with two or more pages, so a lone ticket entry stays still and has no dots.
     */
    private void setNews() {
        fragment_home_news.notifyDataSetChanged();
        if (informations.size() > 1) {
            fragment_home_news.setCanLoop(true);
            fragment_home_news.setPageIndicator(new int[]{R.drawable.news_point_shape, R.drawable.news_point_select_shape});
        } else {
            fragment_home_news.setCanLoop(false);
        }
    }

    /**
     * 新闻控件
     */
    private void initNews() {
        // Binds informations to the news banner. Its content is filled in by case 6 of
        // handleMessage and then by case 1.
        fragment_home_news.setPages(new CBViewHolderCreator() {          //设置adapter
            @Override
            public Holder createHolder(View itemView) {
                return new NewsLocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_news;
            }
        }, informations).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    private void loadAd(AdBean bean, RelativeLayout layout) {
        bean.getSkipStatus();
        new HomeCachetBannerAdStrategy().loadCsjAd(getActivity(), layout);
    }

    /**
     * Renders one page of the top banner from an AdBean. The item is either a third-party ad
     * placed into adContainer or an image that opens a mini program or the banner detail screen.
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
            imageView = itemView.findViewById(R.id.item_banner_iv);
            adContainer = itemView.findViewById(R.id.ad_container);
            interceptView = itemView.findViewById(R.id.intercept_view);
        }

        @Override
        public void updateUI(AdBean data) {
            Logger.e("UpdateUI", "update Banner");
            // Source types 2 through 4 inclusive count as third-party ads; 1 or 5, for example,
            // are drawn as a plain image. For an ad, the image is hidden and both the ad container
            // and the intercept button are shown.
            boolean isAd = data.getSourceType() >= 2 && data.getSourceType() <= 4;
            boolean isIntercept = false;
            imageView.setVisibility(isAd ? View.GONE : View.VISIBLE);
            adContainer.setVisibility(isAd ? View.VISIBLE : View.GONE);
            interceptView.setVisibility(isAd ? View.VISIBLE : View.GONE);
            // A skip status of 1 is passed to the ad strategy as its intercept flag. For an image
            // page, it turns the click into a no-op.
            if (data.getSkipStatus() == 1) {
                isIntercept = true;
            }
            if (isAd) {
                if (strategy == null) {
                    strategy = new HomeBannerAdStrategy();
                }
                if (controller == null) {
                    controller = new AdController(getActivity());
                }
                strategy.setIntercept(isIntercept);
                // The container for this page is set immediately before showAd, because the shared
                // controller otherwise still points at the container from its last use.
                controller.setInfo(data.getSourceType(), adContainer);
                controller.showAd(strategy);
            } else {
                Glide.with(getContext())
                        .load(data.getImagePath())
                        .apply(new RequestOptions().error(R.mipmap.icon_pic_default).placeholder(R.mipmap.icon_pic_default))
                        .into(imageView);
                // A copy is taken because the click listener can only capture an effectively final
                // variable.
                boolean finalIsIntercept = isIntercept;
                //点击事件
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finalIsIntercept) {
                            return;
                        }
                        // Category "4" launches a mini program, with content as the WeChat user
                        // name, smallProgramLink as the page path and the bean ID for the click
                        // report. Any other category opens the detail screen with the whole bean.
                        if(data.getCategory().equals("4")){ //小程序
                            toMiniProgram(data.getContent(),data.getSmallProgramLink(),data.getId());
                         }else{ //普通新闻
                            startActivity(new Intent(getContext(), BannerDetailsActivity.class).putExtra("adBean", data));
                        }
                    }
                });
            }
        }
    }

    /**
     * Renders one page of the news banner. The page is either a third-party ad, the ticket entry
     * built in case 6, or an information item.
     */
    public class NewsLocalImageHolderView extends Holder<AdBean> {
        private ImageView imageView;
        private LinearLayout adContainer;

        public NewsLocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.item_news_iv);
            adContainer = itemView.findViewById(R.id.ad_container);
        }

        @Override
        public void updateUI(AdBean data) {
            Logger.e("UpdateUI", "update 胶囊");
            // 判断是否广告
            boolean isAd = data.getSourceType() >= 2 && data.getSourceType() <= 4;
            boolean isIntercept = false;
            imageView.setVisibility(isAd ? View.GONE : View.VISIBLE);
            adContainer.setVisibility(isAd ? View.VISIBLE : View.GONE);
            if (data.getSkipStatus() == 1) {
                isIntercept = true;
            }
            if (isAd) {
                if (cachetBannerAdStrategy == null) {
                    cachetBannerAdStrategy = new HomeCachetBannerAdStrategy();
                }
                // The intercept flag is set before the controller is created or pointed at this
                // page's container, but it only takes effect at showAd.
                cachetBannerAdStrategy.setIntercept(isIntercept);
                if (controller == null) {
                    controller = new AdController(getActivity());
                }
                controller.setInfo(data.getSourceType(), adContainer);
                controller.showAd(cachetBannerAdStrategy);
            } else {
                // Type "100003" is set only on the entry built in case 6 of handleMessage. It
                // skips the mini program and detail routes and calls SubwayTicketActivity.open
                // with 2.
                if(data.getType().equals("100003")){//购票入口
                    Glide.with(getContext())
                            .load(data.getImagePath())
                            .apply(new RequestOptions().centerCrop().error(R.mipmap.icon_pic_default).placeholder(R.mipmap.icon_pic_default))
                            .into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SubwayTicketActivity.open(getContext(), 2);
                        }
                    });
                }else{
                    Glide.with(getActivity())
                            .load(data.getImagePath())
                            .apply(new RequestOptions().centerCrop().error(R.mipmap.icon_pic_default).placeholder(R.mipmap.icon_pic_default))
                            .into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This uses the same routing as the top banner but does not check the
                            // skip status, so information pages are always clickable.
                            if(data.getCategory().equals("4")){ //小程序
                                toMiniProgram(data.getContent(),data.getSmallProgramLink(),data.getId());
                            }else{
                                startActivity(new Intent(getContext(), BannerDetailsActivity.class).putExtra("adBean", data));
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {
    }


    @Override
    public void setData(Object data) {

    }




    /**
     * dialog dismiss
     *
     * @param msg
     */
    @Subscriber(tag = "DialogDismiss")
    private void dialogDismiss(String msg) {
        // Runs on the "DialogDismiss" event and closes whichever of the four dialogs is currently
        // showing. Each dialog field stays null until its dialog is first built, which is why each
        // one is checked.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (dialogLogin != null && dialogLogin.isShowing()) {
            dialogLogin.dismiss();
        }
        if (dialogVerified != null && dialogVerified.isShowing()) {
            dialogVerified.dismiss();
        }
        if (doingDialog != null && doingDialog.isShowing()) {
            doingDialog.dismiss();
        }
    }

    /**
     * On the "UpDataDot" event, re-requests the unread-message state, but only for a logged-in
     * user; the reply is handled by case 5 of handleMessage.
     */
    @Subscriber(tag = "UpDataDot")
    private void UpDataDot(String msg) {
        if (LoginUserInfoUtil.isLogin()) {
            mPresenter.dot(Message.obtain(HomeFragment.this, new Object[]{"msg"}));
        }
    }

    @Override
    public HomePresenter obtainPresenter() {
        // The presenter is built from the application component obtained through the host
        // activity.
        return new HomePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    /**
     * Used here as the end-of-request hook. The message text is never displayed; checkNotNull only
     * rejects null, by throwing. The method then cancels the loading dialog, finishes any running
     * refresh and restarts the banners.
     */
    @Override
    public void showMessage(String message) {        //关闭srl
        Preconditions.checkNotNull(message);
        if (loading != null) {
            loading.cancel();
        }
        if (fragment_home_srl.getState() == RefreshState.Refreshing) {
            fragment_home_srl.finishRefresh();
        }
        // With two or more banner items, both banners start turning every 3000 ms if the top one
        // is idle. Otherwise only the top banner is stopped.
        if (bannerList != null && bannerList.size() > 1) {
            if (!fragment_home_banner.isTurning()) {
                fragment_home_banner.startTurning(3000);
                fragment_home_news.startTurning(3000);
            }
        } else {
            fragment_home_banner.stopTurning();
        }
    }

    /**
     * Runs on the "loadCancel" event and only cancels the loading dialog; any refresh keeps its
     * state.
     */
    @Subscriber(tag = "loadCancel")
    public void loadCancel(String msg) {
        if (loading != null) {
            loading.cancel();
        }
    }

    /**
     * Every presenter reply first ends a running refresh and then goes to the branch for its what
     * code. Each list case casts message.obj without a check, so the presenter must send the
     * matching type for that code.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        if (fragment_home_srl != null) {
            if (fragment_home_srl.getState() == RefreshState.Refreshing) {
                fragment_home_srl.finishRefresh();
            }
        }
        switch (message.what) {
            case -1:
                StartAdBean bean = (StartAdBean) message.obj;
                // Only source types 2 through 4 lead to showInterstitialAd; a null bean or any
                // other type is ignored.
                if (bean != null && bean.getSourceType() > 1 && bean.getSourceType() < 5) {
                    showInterstitialAd(bean);
                }
                break;
            case 0:
                // Native ads for the old IDs are released before aids is cleared, because once it
                // is cleared their keys are lost. The new IDs are then collected from the new
                // list.
                bannerList.clear();
                for (String id : aids) {
                    AdManager.getInstance().releaseNativeAd(TAG + id);
                }
                aids.clear();
                List<AdBean> bannerData = (List<AdBean>) message.obj;
                bannerList.addAll(bannerData);
                for (AdBean ad : bannerList) {
                    aids.add(ad.getId());
                }
                // The news banner is started together with the top banner, but only when the top
                // banner is idle and has more than one item.
                if (bannerList.size() > 1) {
                    if (!fragment_home_banner.isTurning()) {
                        fragment_home_banner.startTurning(3000);
                        fragment_home_news.startTurning(3000);
                    }
                } else {
                    fragment_home_banner.stopTurning();
                }
                fragment_home_banner.notifyDataSetChanged();
                // Exposure is reported only when no viewing period is running. Because the period
                // resets only when the fragment is hidden, a refresh while visible does not report
                // exposure again.
                if (bannerAdStartTime == 0) {
                    bannerAdStartTime = System.currentTimeMillis();
                    if (aids.size() > 0) {
                        StringBuilder ad_id_sb = new StringBuilder();
                        for (String id : aids) {
                            ad_id_sb.append(id);
                            ad_id_sb.append(",");
                        }
                        String ad_id = ad_id_sb.toString().substring(0, ad_id_sb.toString().length() - 1);
                        //广告曝光
                        AdApiHelper.adExposure(getActivity(), ad_id);
                    }
                }
                break;
            case 1://新闻
                // News items are appended without clearing, relying on case 6 having cleared the
                // list and placed the ticket entry first. For example, a ticket entry plus three
                // information items gives four pages, with the ticket entry first.
                List<AdBean> newsData = (List<AdBean>) message.obj;
                informations.addAll(newsData);
                setNews();
                break;
            case 2:///用户专题list
                // The topic list is replaced with the new one, then the adapter is notified.
                mTopic.clear();
                List<SpecialBean> specialBeans = (List<SpecialBean>) message.obj;
                mTopic.addAll(specialBeans);
                specialTopicAdapter.notifyDataSetChanged();
                break;
            case 3:
                // The explore list is replaced with the new one, then the adapter is notified.
                mData.clear();
                List<ExploreBean> exploreBeans = (List<ExploreBean>) message.obj;
                mData.addAll(exploreBeans);
                exploreAdapter.notifyDataSetChanged();
                break;
            case 4:
                // Reply to the sign-in request: the loading dialog opened in onClick is closed
                // before the result dialog opens.
                if (loading != null) {
                    loading.cancel();
                }
                showSignDialog((SignIntegralBean) message.obj);
                break;
            case 5:
                // A hasNot value of "1" switches both message icons to the variants with a dot;
                // any other value restores the plain icons. Only the first view is null-checked,
                // on the assumption that both are bound together.
                if (((HasNotBean) message.obj).getHasNot().equals("1")) {
                    if (fragment_home_message_iv != null) {
                        fragment_home_message_iv.setImageResource(R.mipmap.icon_jm_red);
                        fragment_home_message_iv2.setImageResource(R.mipmap.icon_xiaoxi_point);
                    }
                } else {
                    if (fragment_home_message_iv != null) {
                        fragment_home_message_iv.setImageResource(R.mipmap.icon_jm_home);
                        fragment_home_message_iv2.setImageResource(R.mipmap.icon_xiaoxi);
                    }
                }
                break;
            case 6://地铁票配置
                // Clearing here starts the news list over on every reload, including
                // pull-to-refresh.
                informations.clear();
                TicketConfigBean bean1 = (TicketConfigBean) message.obj;
                AdBean adBean = new AdBean();
                adBean.setType("100003");                           //购票入口
                adBean.setImagePath(bean1.getBuyTicketBannerUrl()); //banner图片路径
                if (informations == null) {
                    informations = new ArrayList<>();
                }
                // showBuyTicketIn "1" adds the ticket entry. onlyShowBuyTicketIn "1" renders at
                // once and skips the information request; otherwise case 1 appends the information
                // items later. For example, show "1" with only "1" gives a single page that does
                // not loop, while show "0" with only "1" leaves the news banner empty.
                if (bean1.getShowBuyTicketIn().equals("1")) {
                    informations.add(adBean);                           //广告添加到胶囊图片
                }
                if (!bean1.getOnlyShowBuyTicketIn().equals("1")) {
                    mPresenter.information(Message.obtain(HomeFragment.this, new Object[]{"msg"}));//资讯
                } else {
                    setNews();
                }
                break;
            case 7:
                // The icon list is replaced and the grid is notified. Execution then falls into
                // default, which only breaks.
                iconEntities.clear();
                List<IconEntity> iconBeans = (List<IconEntity>) message.obj;
                iconEntities.addAll(iconBeans);
                iconMainAdapter.notifyDataSetChanged();
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {

    }


    /**
     * Dispatches the fixed tiles by view ID. Both message icons lead to the same place, and the
     * letter and lost-and-found tiles are gated the same way as icons 2 and 3.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_home_message_iv:
            case R.id.fragment_home_message_iv2:
                if (LoginUserInfoUtil.isLogin()) {//消息
                    startActivity(new Intent(getContext(), MessageActivity.class));
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.fragment_home_the_more_tv:
                startActivity(new Intent(getContext(), ExploreActivity.class)//精选
                        .putExtra("type", "0"));
                break;
            case R.id.fragment_home_letter_apology_rl:
                if (LoginUserInfoUtil.isLogin()) {//投信&道歉
                    startActivity(new Intent(getContext(), LetterApologyActivity.class));
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.fragment_home_subway_news_rl:
                startActivity(new Intent(getContext(), ExploreActivity.class)//地铁资讯
                        .putExtra("type", "1"));
                break;
            case R.id.fragment_home_lost_found_rl:
                if (LoginUserInfoUtil.isLogin()) {
                    // The lost-and-found tile needs both login and hasAuth equal to "1"; failing
                    // either check shows the matching dialog instead.
                    if (LoginUserInfoUtil.getLoginUserInfoBean().getHasAuth().equals("1")) {//失物招领
                        startActivity(new Intent(getContext(), LostFoundActivity.class));
                    } else {
                        showVerifiedDialog();
                    }
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.fragment_home_featured_rl:
                startActivity(new Intent(getContext(), ExploreActivity.class)//精选
                        .putExtra("name", "精选")
                        .putExtra("type", "0"));
                break;
            case R.id.fragment_home_culture_rl:
                startActivity(new Intent(getContext(), FeaturedAdActivity.class)//文化
                        .putExtra("name", "文化")
                        .putExtra("type", "5"));
                break;
            case R.id.fragment_home_subway_family_rl:
                startActivity(new Intent(getContext(), FeaturedAdActivity.class)//地铁族
                        .putExtra("name", "地铁族")
                        .putExtra("type", "6"));
                break;
            case R.id.fragment_home_find_rl:
                startActivity(new Intent(getContext(), SurroundingExplorationActivity.class)//发现
                        .putExtra("name", "发现"));
                break;
            case R.id.fragment_home_intelligent_service_rl:
                startActivity(new Intent(getContext(), FeaturedAdActivity.class)//吐槽
                        .putExtra("name", "吐槽")
                        .putExtra("type", "3"));
                break;
            // The sign-in request is sent first and the loading dialog is shown afterwards. Case 4
            // or showMessage closes it when the reply arrives.
            case R.id.fragment_home_sign_iv: //签到
                if (LoginUserInfoUtil.isLogin()) {
                    mPresenter.sign(Message.obtain(HomeFragment.this, new Object[]{"msg"}));//签到请求
                    if (loading != null) {
                        loading.show();
                    }
                } else {
                    showLoginDialog();
                }
                break;
        }
    }


    /**
     * Both banners restart on every resume, even with one page or none. Native ads for the current
     * banner IDs are resumed under the same TAG plus ID keys that case 0 and onDestroy release.
     */
    @Override
    public void onResume() {
        super.onResume();
        fragment_home_banner.startTurning(3000);
        fragment_home_news.startTurning(3000);
        for (String id : aids) {
            AdManager.getInstance().resumeNativeAd(TAG + id);
        }
    }

    /**
     * Stops both banners while paused; onResume starts them again.
     */
    @Override
    public void onPause() {
        super.onPause();
        fragment_home_banner.stopTurning();
        fragment_home_news.stopTurning();

    }

    /**
     * Each field is overwritten every time its dialog is built, so dialogDismiss can only close
     * the most recently built one.
     */
    AlertDialog dialog, dialogLogin, dialogVerified, doingDialog;

    /**
     * The sign reward is shown with a plus sign; for example, an integral of 10 displays "+10".
     */
    private void showSignDialog(SignIntegralBean integralBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sign_success, null);
        builder.setView(view);
        builder.setCancelable(true);

        TextView dialog_sign_success_integral_tv = view.findViewById(R.id.dialog_sign_success_integral_tv);

        dialog_sign_success_integral_tv.setText("+" + integralBean.getIntegral());

        dialog = builder.create();
        dialog.show();
    }

    private void showDoingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_open_by_bus, null);
        builder.setView(view);
        builder.setCancelable(true);
        ImageView im_close = view.findViewById(R.id.im_close);
        TextView to_open = view.findViewById(R.id.to_open);
        TextView dialog_open_by_bus_title_tv = view.findViewById(R.id.dialog_open_by_bus_title_tv);
        TextView dialog_open_by_bus_message_tv = view.findViewById(R.id.dialog_open_by_bus_message_tv);

        im_close.setVisibility(View.GONE);
        dialog_open_by_bus_title_tv.setText("提示");
        dialog_open_by_bus_message_tv.setText("暂未上线，敬请期待");
        to_open.setText("确定");

        doingDialog = builder.create();

        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doingDialog.dismiss();
            }
        });

        to_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doingDialog.dismiss();
            }
        });

        doingDialog.show();
    }

    /**
     * The login screen is started before this dialog is dismissed. Cancelling the dialog leaves
     * the user where they are.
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

    /**
     * The close icon only dismisses the dialog; the action button opens the verification screen
     * and then dismisses it.
     */
    private void showVerifiedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_open_by_bus, null);
        builder.setView(view);
        builder.setCancelable(true);
        ImageView im_close = view.findViewById(R.id.im_close);
        TextView to_open = view.findViewById(R.id.to_open);

        dialogVerified = builder.create();

        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogVerified.dismiss();
            }
        });

        to_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), VerifiedActivity.class));
                dialogVerified.dismiss();
            }
        });

        dialogVerified.show();
    }


    //呼起小程序  微信原始ID-userName     adID-填金刚区对应id
    private void toMiniProgram(String userName,String path,String adId) {
        // Always launches the release version of the mini program. The page path is set only when
        // non-empty, so an empty path opens the mini program's start page. A click is reported
        // only when an ad ID is given.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        if (!TextUtils.isEmpty(path)){//path - 拉起小程序页面的可带参路径，不填默认拉起小程序首页  urlencode(path)
            req.path =path;
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
        if(!TextUtils.isEmpty(adId)){
            AdApiHelper.adClick(getActivity(), adId);
        }
    }



    /**
     * Releases every native banner ad and the interstitial under their TAG-based keys. aids is set
     * to null here, so nothing may use it after onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (String id : aids) {
            AdManager.getInstance().releaseNativeAd(TAG + id);
        }
        aids.clear();
        aids = null;
        AdManager.getInstance().releaseInterstitialAd(TAG);
    }
    private void setBannerView(List<AdBean> informations) {
        if (informations != null && informations.size() > 0) {
            looper_banner.setNextDelayed(3000);
            looper_banner.setBannerData(informations, (context,position, data) -> {
                View itemView= LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
                ImageView imageView=(ImageView)itemView.findViewById(R.id.item_banner_iv);
                FrameLayout adContainer =itemView.findViewById(R.id.ad_container);
                Button interceptView =itemView.findViewById(R.id.intercept_view);
                AdBean bean=(AdBean)data;
                boolean isAd = bean.getSourceType() >= 2 && bean.getSourceType() <= 4;
                boolean isIntercept = false;
                adContainer.setVisibility(isAd ? View.VISIBLE : View.GONE);
                interceptView.setVisibility(isAd ? View.VISIBLE : View.GONE);
                if (bean.getSkipStatus() == 1) {
                    isIntercept = true;
                }
                if (isAd) {
                    if (strategy == null) {
                        strategy = new HomeBannerAdStrategy();
                    }
                    strategy.setIntercept(isIntercept);
                    strategy.setAdBean(bean);
                    strategy.loadCsjAd(getActivity(), adContainer);
                }
                Logger.i(TAG, "===- updateUI -=== 测试-----"+position+"code"+adContainer.hashCode());
                return itemView;
            });
            looper_banner.startBanner();
            looper_banner.setVisibility(View.VISIBLE);
        }

    }
}
