/*
 * Lets the user choose a start and an end point and shows public-transit route plans between them.
 * A one-shot location fix fills the start point. Tapping either address field opens
 * AddressSearchActivity, and the place it returns fills the end chosen by selectType. Whenever
 * both points are set, initSearch sends an asynchronous bus route query. The result listener
 * stores the paths in mPath and shows one banner page per path, and the selected page's steps are
 * copied into mStep for the step list. At start the presenter is also asked for a runner
 * parameter, whose image handleMessage loads into the discount view.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.TimeUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RunnerParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride.FareInquiryPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.UserAgreementActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.FareInquiryAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 出行查询
 */

public class FareInquiryActivity extends FloatingBaseActivity<FareInquiryPresenter> implements IView, View.OnClickListener {


    /**
     * Assigned by FareInquiryActivity_ViewBinding, which looks each view up by id; they are
     * package-private so that class can set them.
     */
    TextView title_center_text;
    ImageView title_back_img;
    ImageView fare_inquiry_ride_discount_iv;
    TextView fare_inquiry_start_tv;
    TextView fare_inquiry_end_tv;
    ImageView fare_inquiry_change_iv;
    ConvenientBanner fare_inquiry_banner;
    RecyclerView fare_inquiry_rv;
    /**
     * Built over mStep; because mStep is mutated in place and then followed by
     * notifyDataSetChanged, the list object passed here must never be replaced by reassignment.
     */
    private FareInquiryAdapter fareInquiryAdapter;
    private String title = "";

    /**
     * 高德地图路线规划
     */
    private RouteSearch routeSearch;
    /**
     * 起始点
     */
    private LatLonPoint mStartPoint;
    /**
     * 终点
     */
    private LatLonPoint mEndPoint;

    /**
     * Paths from the last non-empty bus route result, indexed by banner page position, since
     * initBanner creates exactly one page per path in the same order.
     */
    private List<BusPath> mPath = new ArrayList<>();
    /**
     * Steps of the path currently shown; always cleared and refilled in place, never reassigned.
     */
    private List<BusStep> mStep = new ArrayList<>();

    /**
     * Set just before AddressSearchActivity is launched and read in onActivityResult, because both
     * address fields use the same request code.
     */
    private String selectType = "1";             //搜索地址选择的类型，1为起始点，2为终点

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_fare_inquiry;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // May be null; TextUtils.isEmpty treats null as empty, so the default heading set below is
        // kept.
        title = getIntent().getStringExtra("title");
        title_center_text.setText("出行查询");
        title_back_img.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)){
            title_center_text.setText(title);
        }
        ArtUtils.configRecyclerView(fare_inquiry_rv, new LinearLayoutManager(this));
        //多路线规划

        try {
            // The constructor can throw AMapException; routeSearch then stays null, initListener
            // registers no route callback, and initSearch returns without querying.
            routeSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        fareInquiryAdapter = new FareInquiryAdapter(mStep,this);
        fare_inquiry_rv.setAdapter(fareInquiryAdapter);

        // The reply comes back through handleMessage with what 0.
        mPresenter.runnerParam(Message.obtain(this, "msg"),"1");

        // initListener must run after routeSearch is built, because it registers the route
        // callback only when routeSearch is non-null.
        initListener();
        initLocation();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        fare_inquiry_start_tv.setOnClickListener(this);
        fare_inquiry_end_tv.setOnClickListener(this);
        fare_inquiry_change_iv.setOnClickListener(this);
        fare_inquiry_ride_discount_iv.setOnClickListener(this);
        // Only bus results are handled, and the other three callbacks are empty; code is not
        // checked, and a null result or null path list leaves the previous paths and banner as
        // they were.
        if (routeSearch != null) routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult result, int code) {
                if (result != null && result.getPaths() != null) {
                    // Example: three paths give mPath three entries, three banner pages, and a
                    // step list for path 0; an empty list only shows a toast and keeps the earlier
                    // paths.
                    if (result.getPaths().size() > 0) {
                        mPath.clear();
                        mPath.addAll(result.getPaths());
                        initBanner(result.getPaths());
                    } else {
                        ArtUtils.makeText(FareInquiryActivity.this, "对不起，没有搜索到相关数据！");
                    }
                }
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });

        fare_inquiry_banner.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mStep.clear();
                if (mPath == null || mPath.size() == 0){
                    return;
                }
                // position indexes mPath, which the banner pages mirror one to one.
                mStep.addAll(mPath.get(position).getSteps());
                fareInquiryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
    }

    /**
     * Reads the current mStartPoint and mEndPoint; both callers check that they are non-null
     * first.
     */
    private void initSearch(){
        RouteSearch.FromAndTo mFromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);// 第一个参数表示路径规划的起点和终点，第二个参数表示乘车模式，第三个参数表示城市区号，第四个参数表示是否计算夜班车，0表示不计算。
        // 构造 BusRouteQuery对象。
        RouteSearch.BusRouteQuery mBusQuery = new RouteSearch.BusRouteQuery(mFromAndTo,
                4, "0991", 0);
        //异步路径规划公交模式查询
        if (routeSearch == null) return;
        // The answer arrives asynchronously in onBusRouteSearched.
        routeSearch.calculateBusRouteAsyn(mBusQuery);

    }

    private AMapLocationClient mLocationClient = null;
    /**
     * If the client constructor throws, the method returns before any listener is set, and the
     * start point stays unset until the user picks one.
     */
    private void initLocation() {
        //初始化client
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为高精度模式
        option.setOnceLocation(true);  //单次定位
        option.setOnceLocationLatest(true); //进行单次定位最后得到的是设备当前最新的位置
        option.setMockEnable(true);
        option.setHttpTimeOut(20000);// 设置网络请求超时时间
        option.setLocationCacheEnable(false);// 关闭缓存机制
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(option);
            // Any running request is stopped before a new one starts with the options just set.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();// 设置定位参数启动定位
        }
    }

    /**
     * On success it sets mStartPoint and shows the place name, but starts no search; a query runs
     * only after an address pick or a swap. On error it only logs the code and info and leaves the
     * start point unchanged.
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {// 可在其中解析amapLocation获取相应内容。
                    mStartPoint = new LatLonPoint(location.getLatitude(),location.getLongitude());
                    fare_inquiry_start_tv.setText(location.getPoiName());
                } else {
                    Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                }
            }
        }
    };

    /**
     * Replaces the banner pages with one per path and shows the first path's steps right away,
     * because page 0 is visible without a page change.
     */
    private void initBanner(List<BusPath> data){
        fare_inquiry_banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_fare_inquiry;
            }
        }, data).setPageIndicator(new int[]{R.drawable.point_999999_6dp_shape, R.drawable.point_3686ff_6dp_shape}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        mStep.clear();
        if (data != null && data.size() != 0){
            mStep.addAll(data.get(0).getSteps());
            fareInquiryAdapter.notifyDataSetChanged();
            // The list stays hidden until some path has been shown.
            fare_inquiry_rv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Banner page for one BusPath: a summary of the lines to ride, plus time, fare and walking
     * distance.
     */
    public class LocalImageHolderView extends Holder<BusPath> {

        private TextView title_tv;
        private TextView message_tv;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            title_tv = itemView.findViewById(R.id.item_fare_inquiry_title_tv);
            message_tv = itemView.findViewById(R.id.item_fare_inquiry_message_tv);
        }

        @Override
        public void updateUI(BusPath data) {
            // Joins the line names of the steps that ride a line with ">". A step that offers
            // several lines shows its first line plus "等". Example: steps walk, [L1], walk, [L2,
            // L3] give "L1>L2等".
            String title = "";
            for (int i = 0; i < data.getSteps().size(); i++) {
                String busline = "";
                if (data.getSteps().get(i).getBusLines() != null && data.getSteps().get(i).getBusLines().size() != 0) {
                    if (data.getSteps().get(i).getBusLines().size() > 1) {
                        busline = data.getSteps().get(i).getBusLines().get(0).getBusLineName() + "等";
                    } else {
                        busline = busline + data.getSteps().get(i).getBusLines().get(0).getBusLineName();
                    }
                }

                // busline is never null here; an empty string means a step with no line, which is
                // skipped.
                if (busline != null && !busline.equals("")) {

                    if (title.equals("")) {
                        title = title + busline;
                    } else {
                        title = title + ">" + busline;
                    }
                }
            }
            title_tv.setText(title);
            // The walking distance is truncated to whole metres, so 1234.7 shows as 1234.
            message_tv.setText(TimeUtil.formatTimeS(data.getDuration()) + "  " + data.getCost() + "元  步行" + (int) data.getWalkDistance() + "米");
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
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled: it carries the RunnerParamBean from the presenter, and the
        // default icon is shown while loading and on error. Other codes are ignored.
        switch (message.what) {
            case 0:
                RunnerParamBean runnerParamBean = (RunnerParamBean) message.obj;
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.icon_pic_default)
                        .error(R.mipmap.icon_pic_default);
                Glide.with(this).load(runnerParamBean.getImagePath()).apply(options).into(fare_inquiry_ride_discount_iv);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the location client before the activity is torn down, and nulls it so
        // no later use of the field reaches a destroyed client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public FareInquiryPresenter obtainPresenter() {
        return new FareInquiryPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.fare_inquiry_ride_discount_iv:
                // Opens UserAgreementActivity with fixed title, key and type extras.
                startActivity(new Intent(this, UserAgreementActivity.class).putExtra("title", "乘车优惠").putExtra("key", "plant").putExtra("type", "ridingDis"));
                break;
            case R.id.fare_inquiry_start_tv:
                selectType = "1";
                String startAddress = fare_inquiry_start_tv.getText().toString().trim();
                // The "我的位置" label is not an address, so the search screen opens with an empty
                // query instead.
                if (startAddress == null || startAddress.equals("我的位置")){
                    startAddress = "";
                }
                // Both address fields use request code 806; selectType, set just above, tells the
                // results apart.
                startActivityForResult(new Intent(this, AddressSearchActivity.class).putExtra("address", startAddress), 806);
                break;
            case R.id.fare_inquiry_end_tv:
                selectType = "2";
                String endAddress = fare_inquiry_end_tv.getText().toString().trim();
                if (endAddress == null)endAddress = "";
                startActivityForResult(new Intent(this, AddressSearchActivity.class).putExtra("address",endAddress),806);
                break;
            // Swaps the points and their labels together so each label stays matched to its
            // coordinates, and searches again only when both points exist.
            case R.id.fare_inquiry_change_iv:
                LatLonPoint temp = mStartPoint;
                mStartPoint = mEndPoint;
                mEndPoint = temp;
                String start = fare_inquiry_start_tv.getText().toString().trim();
                String end = fare_inquiry_end_tv.getText().toString().trim();
                fare_inquiry_start_tv.setText(end);
                fare_inquiry_end_tv.setText(start);
                if (mStartPoint != null && mEndPoint != null){
                    initSearch();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-null result carries the picked PoiItem under "addressBean". The place is applied
        // to the start or the end according to selectType.
        if (data != null){
            PoiItem poiItem = data.getParcelableExtra("addressBean");
            switch (selectType){
                case "1":
                    fare_inquiry_start_tv.setText(poiItem.getTitle());
                    mStartPoint = poiItem.getLatLonPoint();
                    break;
                case "2":
                    fare_inquiry_end_tv.setText(poiItem.getTitle());
                    mEndPoint = poiItem.getLatLonPoint();
                    break;
            }
            // A single pick searches only if the other end is already set, for example a start
            // point filled by the location fix.
            if (mStartPoint != null && mEndPoint != null){
                initSearch();
            }
        }
    }
}
