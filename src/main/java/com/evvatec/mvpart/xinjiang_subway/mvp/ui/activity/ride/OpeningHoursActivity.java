/*
 * Runs the metro operating-info screen: a horizontal station picker, a banner of upcoming trains
 * that each count down, and two notice images. On start it asks the presenter for both notice
 * images and fills the picker from the sites array, reversed, with the first station selected. It
 * then either starts a one-shot AMap location fix or, when location services or the fine-location
 * op are off, shows an error dialog and queries by the selected station's name. Train times come
 * back through handleMessage and rebuild the banner. The query paths all read hasLat, way,
 * standName, index and mData, so taps, direction swaps, location callbacks and countdown expiry
 * must update these fields before they call getLocData or getNoLocData.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.OpeningHoursBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.OperationTimeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RunnerParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.TrainInformationBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride.OpeningHoursPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.UserAgreementActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.OpeningHoursAdapter;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;
import com.evvatec.mvpart.xinjiang_subway.util.TimeChangeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * The view fields are filled by OpeningHoursActivity_ViewBinding, so they are non-null from
 * initData until unbind.
 */
public class OpeningHoursActivity extends FloatingBaseActivity<OpeningHoursPresenter> implements IView, View.OnClickListener {
    TextView title_center_text;
    ImageView title_back_img;
    TextView opening_hours_start_tv;
    TextView opening_hours_end_tv;
    ImageView opening_hours_change_iv;
    ConvenientBanner opening_hours_banner;
    RecyclerView opening_hours_rv;
    RelativeLayout opening_hours_open_msg_rl;
    RelativeLayout opening_hours_other_msg_rl;
    ImageView opening_hours_open_msg_iv;
    ImageView opening_hours_other_msg_iv;
    RelativeLayout opening_hours_no_data_rl;

    /**
     * Stations in display order; the order flips with the travel direction, and the code keeps at
     * most one entry selected.
     */
    private List<OpeningHoursBean> mData = new ArrayList<>();
    private OpeningHoursAdapter openingHoursAdapter;
    private Dialog locErrorDialog;
    private AMapLocationClient mLocationClient = null;//声明AMapLocationClient类对象
    /**
     * Position of the selected station in mData, used to clear the old selection on the next tap
     * and as the scroll target.
     */
    private int index = 0;
    // "1": location available, "2": no location
    private String hasLat = "1";
    /**
     * Direction code sent with every train-time query; it is "1" or "2", set by end-station taps
     * and toggled by the swap button.
     */
    private String way = "2";
    /**
     * Station name used by no-location queries; location queries send an empty name instead.
     */
    private String standName = "";
    private String lon = "";
    private String lat = "";
    private String title = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Only the layout id is returned here; the base class inflates it and binds the views
        // before initData.
        return R.layout.activity_opening_hours;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title extra is optional; the default heading stays when it is null or empty.
        title = getIntent().getStringExtra("title");
        title_center_text.setText("运营信息");
        title_back_img.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            title_center_text.setText(title);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArtUtils.configRecyclerView(opening_hours_rv, linearLayoutManager);
        // The two notice-image requests depend on neither station nor location state, so they are
        // sent before the list is built.
        mPresenter.openInfo(Message.obtain(this, "msg"), "2");
        mPresenter.otherRunInfo(Message.obtain(this,"msg"),"3");
        // The adapter holds mData itself, so the later in-place add, reverse and setSelect calls
        // appear once notifyDataSetChanged runs.
        openingHoursAdapter = new OpeningHoursAdapter(mData, this);
        opening_hours_rv.setAdapter(openingHoursAdapter);
        String[] positionStrArray = getResources().getStringArray(R.array.sites);
        for (int i = 0; i < positionStrArray.length; i++) {
            mData.add(new OpeningHoursBean(positionStrArray[i], false));
        }
        // After reversing, the list starts from the array's last entry; mData.get(0) below throws
        // if the sites array is empty.
        Collections.reverse(mData);
        mData.get(0).setSelect(true);
        // standName is seeded so that a no-location query sent before any tap still names a
        // station.
        standName = mData.get(0).getSite();
        openingHoursAdapter.notifyDataSetChanged();

        // initListener must run after the adapter exists, because it registers the item listener
        // on openingHoursAdapter.
        initListener();

        // There are three outcomes: services off gives dialog type 0 plus a station query; a
        // denied op gives dialog type 1 plus a station query; otherwise the first query waits for
        // the location callback.
        if (!SystemManager.isLocServiceEnable(this)) {
            hasLat = "2";
            locErrorDialog = SystemManager.showLocErrorDialog(this, 0);
            locErrorDialog.show();
            getNoLocData();
        } else {
            // A result of 1 from either check counts as denied.
            int checkLeading = SystemManager.checkOp(this, 2, "android:fine_location");
            int checkLoose = SystemManager.checkOp(this, 1, "android:fine_location");
            if (1 == checkLeading || 1 == checkLoose) {
                hasLat = "2";
                locErrorDialog = SystemManager.showLocErrorDialog(this, 1);
                locErrorDialog.show();
                getNoLocData();
            } else {
                initLocation();
            }
        }
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        opening_hours_open_msg_rl.setOnClickListener(this);
        opening_hours_other_msg_rl.setOnClickListener(this);
        opening_hours_change_iv.setOnClickListener(this);

        openingHoursAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // A manual tap switches to station mode, so later swaps and countdown refreshes
                // query by name instead of by coordinates.
                hasLat = "2";
                // The old index is cleared before the new one is set, which keeps a single
                // selection.
                mData.get(index).setSelect(false);
                mData.get(position).setSelect(true);
                index = position;
                openingHoursAdapter.notifyDataSetChanged();
                standName = mData.get(position).getSite();
                // Tapping an end station moves it to the front and swaps the start and end labels
                // so they match the list order. For example, if the list starts at 三屯碑站 and 国际机场站
                // is tapped at the last position, the list is reversed, 国际机场站 becomes position 0,
                // and way becomes "1". index keeps the old position until initMessage rescans the
                // flags.
                if (standName.equals("国际机场站")) {
                    way = "1";
                    if (!mData.get(0).getSite().equals("国际机场站")) {
                        Collections.reverse(mData);
                        String s = opening_hours_start_tv.getText().toString().trim();
                        String e = opening_hours_end_tv.getText().toString().trim();
                        opening_hours_start_tv.setText(e);
                        opening_hours_end_tv.setText(s);
                    }
                } else if (standName.equals("三屯碑站")) {
                    way = "2";
                    if (!mData.get(0).getSite().equals("三屯碑站")) {
                        Collections.reverse(mData);
                        String s = opening_hours_start_tv.getText().toString().trim();
                        String e = opening_hours_end_tv.getText().toString().trim();
                        opening_hours_start_tv.setText(e);
                        opening_hours_end_tv.setText(s);
                    }
                }
                openingHoursAdapter.notifyDataSetChanged();
                // hasLat is now "2", so this reply is looked up by station name.
                getNoLocData();
            }
        });
    }

    /**
     * Requests a single high-accuracy fix; the result arrives in mLocationListener.
     */
    private void initLocation() {
        try {
            // If construction throws, the client stays null, no fix is requested and this path
            // sends no query.
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置定位监听
        if (mLocationClient != null) {
            mLocationClient.setLocationListener(mLocationListener);
        }
        //设置定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 使用高精度定位模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        option.setOnceLocation(true);
        //在onLocationChanged返回定位信息之前，根据本次定位的精度，
        //从之前已经定位过的各个精度位置点里，返回一个较高精度的位置
        option.setOnceLocationLatest(true);
        //设置允许模拟位置
        option.setMockEnable(true);
        //设置网络请求超时时间
        option.setHttpTimeOut(20000);
        // With caching off, the fix is not served from an earlier position.
        option.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(option);
            // Stopping first resets any request that is still running before the new one starts.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    //定位监听
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location or a nonzero error code falls back to a station-name query. A
            // successful fix switches to location mode and queries by coordinates.
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    hasLat = "1";
                    lon = location.getLatitude() + "";
                    lat = location.getLongitude() + "";
                    getLocData();
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                    hasLat = "2";
                    getNoLocData();
                }
            } else {
                hasLat = "2";
                getNoLocData();
            }
        }
    };

    /**
     * Station mode: empty coordinates plus the selected station name.
     */
    private void getNoLocData() {
        mPresenter.operationTime(Message.obtain(this, "msg"), hasLat, way, "", "", standName);
    }

    /**
     * Location mode sends no station name; handleMessage then selects the station named by the
     * reply's first entry.
     */
    private void getLocData() {
        mPresenter.operationTime(Message.obtain(this, "msg"), hasLat, way, lon, lat, "");
    }

    /**
     * index is rebuilt from the select flags because a reversal since the last query may have
     * moved the selected entry.
     */
    private void initMessage(List<OperationTimeBean> operationTimeBeanList) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                index = i;
                break;
            }
        }
        opening_hours_rv.scrollToPosition(index);

        // A null or empty reply hides the banner and shows the no-data panel.
        if (operationTimeBeanList == null || operationTimeBeanList.size() == 0) {
            opening_hours_banner.setVisibility(View.GONE);
            opening_hours_no_data_rl.setVisibility(View.VISIBLE);
        } else {
            opening_hours_banner.setVisibility(View.VISIBLE);
            opening_hours_no_data_rl.setVisibility(View.GONE);

            List<TrainInformationBean> trainInformationBeanList = new ArrayList<>();
            for (int i = 0; i < operationTimeBeanList.size(); i++) {
                // Each page's current station is the reply item's name, and its terminal is
                // mData's last entry, which is the far end in the current direction.
                trainInformationBeanList.add(new TrainInformationBean(operationTimeBeanList.get(i).getName(), mData.get(mData.size()-1).getSite(), operationTimeBeanList.get(i).getArriveTime(), operationTimeBeanList.get(i).getCountDown()));
            }
            initBanner(trainInformationBeanList);
        }
    }

    private void initBanner(List<TrainInformationBean> trainInformationBeanList) {
        // setPages replaces all pages on every reply, and each page gets its own
        // LocalImageHolderView.
        opening_hours_banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_train_information;
            }
        }, trainInformationBeanList)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * One banner page, with its own Handler and a one-second countdown; when the countdown reaches
     * zero, the page re-sends the query in the current mode, which rebuilds the banner.
     */
    public class LocalImageHolderView extends Holder<TrainInformationBean> {
        TextView current_station_tv;
        TextView terminal_station_tv;
        TextView minutes_tv;
        TextView seconds_tv;
        /**
         * Seconds left on this page's countdown.
         */
        private long recLen = 0;
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                // Once the activity is finishing, nothing is reposted, so the countdown stops.
                if (OpeningHoursActivity.this.isFinishing()) {
                } else {
                    // The value drops before it is checked, so recLen 3 shows 2, then 1, and the
                    // third tick (about 3 s after binding) sends the refresh.
                    recLen--;
                    if (recLen <= 0) {
                        if (hasLat.equals("1")) {
                            getLocData();
                        } else {
                            // In station mode, the name is re-read from index so the refresh uses
                            // the current selection.
                            standName = mData.get(index).getSite();
                            getNoLocData();
                        }
                        handler.removeCallbacks(runnable);
                        runnable = null;
                    } else {
                        minutes_tv.setText(TimeChangeUtils.getMins(recLen));
                        seconds_tv.setText(TimeChangeUtils.getSeconds(recLen));
                        // Reposting itself once a second is what drives the countdown.
                        handler.postDelayed(this, 1000);
                    }
                }
            }
        };

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            current_station_tv = (TextView) itemView.findViewById(R.id.item_train_information_current_station_tv);
            terminal_station_tv = (TextView) itemView.findViewById(R.id.item_train_information_terminal_station_tv);
            minutes_tv = (TextView) itemView.findViewById(R.id.item_train_information_minutes_tv);
            seconds_tv = (TextView) itemView.findViewById(R.id.item_train_information_seconds_tv);
        }

        @Override
        public void updateUI(TrainInformationBean data) {
            current_station_tv.setText("当前车站：" + data.getCurrentStation());
            // The page number shown to the user is 1-based, taken from the holder's layout
            // position.
            terminal_station_tv.setText("第" + (getLayoutPosition() + 1) + "列车开往：" + data.getTerminalStation());
            recLen = TimeChangeUtils.formatTurnSecond(data.getSecondNo());
            // The pending tick is removed before posting, so rebinding the same holder does not
            // run two timers ticking twice a second.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
        }
    }

    @Override
    public OpeningHoursPresenter obtainPresenter() {
        return new OpeningHoursPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with an exception instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 carries train times; what 1 and what 2 carry the image data for the opening
        // notice and the other-info notice.
        switch (message.what) {
            case 0:
                List<OperationTimeBean> list = (List<OperationTimeBean>)message.obj;
                // Only in location mode, the station named by the first entry is selected. If no
                // station in the list matches that name, the selection stays as it was.
                if (hasLat.equals("1") && list != null && list.size() != 0) {
                    String name = list.get(0).getName();
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getSite().equals(name)) {
                            mData.get(index).setSelect(false);
                            mData.get(i).setSelect(true);
                            index = i;
                            openingHoursAdapter.notifyDataSetChanged();
                            opening_hours_rv.scrollToPosition(index);
                            break;
                        }
                    }
                }
                // Both modes end here, and initMessage handles a null or empty list.
                initMessage(list);
                break;
            case 1:
                RunnerParamBean runnerParamBean = (RunnerParamBean) message.obj;
                // The same default icon is used as both the placeholder and the error image.
                RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.icon_pic_default).placeholder(R.mipmap.icon_pic_default);
                Glide.with(this).load(runnerParamBean.getImagePath()).apply(options).into(opening_hours_open_msg_iv);
                break;
            case 2:
                RunnerParamBean runnerParamBean2 = (RunnerParamBean) message.obj;
                RequestOptions options2 = new RequestOptions().centerCrop().error(R.mipmap.icon_pic_default).placeholder(R.mipmap.icon_pic_default);
                Glide.with(this).load(runnerParamBean2.getImagePath()).apply(options2).into(opening_hours_other_msg_iv);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.opening_hours_open_msg_rl:
                // Both notice panels open the same activity; the "type" extra tells it which
                // content to show.
                intent = new Intent(OpeningHoursActivity.this, UserAgreementActivity.class).putExtra("title", "开通信息").putExtra("key", "plant").putExtra("type", "openInfo");
                startActivity(intent);
                break;
            case R.id.opening_hours_other_msg_rl:
                intent = new Intent(OpeningHoursActivity.this, UserAgreementActivity.class).putExtra("title", "其他运营信息").putExtra("key", "plant").putExtra("type", "otherRunInfo");
                startActivity(intent);
                break;
            case R.id.opening_hours_change_iv:
                // Toggles way: "1" becomes "2", and any other value becomes "1".
                if (way.equals("1")) {
                    way = "2";
                } else {
                    way = "1";
                }
                String s = opening_hours_start_tv.getText().toString().trim();
                String e = opening_hours_end_tv.getText().toString().trim();
                opening_hours_start_tv.setText(e);
                opening_hours_end_tv.setText(s);
                // Reversing moves a first-place selection to last place, so it is reset to the new
                // first entry. For example, with 10 stations and position 0 selected, the
                // selection lands at 9 and is moved back to 0. Any other selected station keeps
                // its selection at its mirrored position.
                Collections.reverse(mData);
                if (mData.get(mData.size() - 1).isSelect()) {
                    mData.get(mData.size() - 1).setSelect(false);
                    mData.get(0).setSelect(true);
                }
                openingHoursAdapter.notifyDataSetChanged();
                // index is rescanned because the reversal moved the selected entry.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()) {
                        index = i;
                        break;
                    }
                }
                opening_hours_rv.scrollToPosition(index);
                // The refresh keeps the current mode: coordinates if the last fix succeeded,
                // otherwise the selected station's name.
                if (hasLat.equals("1")) {
                    getLocData();
                } else {
                    standName = mData.get(index).getSite();
                    getNoLocData();
                }
                break;
        }
    }

    /**
     * Shows a toast naming the missing service or permission; it sends no query and changes no
     * state.
     */
    private void checkLocationPermission() {
        if (!SystemManager.isLocServiceEnable(this)) {
            ArtUtils.makeText(this, "未开启服务");
        } else {
            int checkLeading = SystemManager.checkOp(this, 2, "android:fine_location");
            int checkLoose = SystemManager.checkOp(this, 1, "android:fine_location");
            if (1 == checkLeading || 1 == checkLoose) {
                ArtUtils.makeText(this, "未开启权限");
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here means no fix keeps running while the screen is hidden; nothing in this
        // class restarts it on return.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if (null != mLocationClient) {
            // Destroying the client releases the location service; the client is not used after
            // this.
            mLocationClient.onDestroy();
        }
    }
}
