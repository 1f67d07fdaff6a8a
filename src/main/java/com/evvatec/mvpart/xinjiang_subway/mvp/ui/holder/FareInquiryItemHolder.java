/*
 * Renders one step of an AMap public transit route as a list row and lets the user start walking
 * navigation for that step. setData chooses one of three layouts from the row's position in the
 * step list given at construction: the first row, the last row, or a middle row. It then fills in
 * the step's walk segment and the first bus line, including a nested list of the stations that
 * line passes. A click on the navigation text sends the walk segment to an installed Baidu or
 * Gaode map app, or else to a web page.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.TimeUtil;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.InquiryAdapter;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.utils.ArtUtils;

public class FareInquiryItemHolder extends BaseHolder<BusStep> {

    /**
     * Walk views. When the step has a walk, setData shows walk_all_ll and exactly one of the
     * start, end and middle walk rows.
     */
    @BindView(R.id.item_fare_inquiry_step_walk_all_ll)
    LinearLayout item_fare_inquiry_step_walk_all_ll;
    @BindView(R.id.item_fare_inquiry_step_walk_start_ll)
    LinearLayout item_fare_inquiry_step_walk_start_ll;
    @BindView(R.id.item_fare_inquiry_step_walk_start_tv)
    TextView item_fare_inquiry_step_walk_start_tv;
    @BindView(R.id.item_fare_inquiry_step_walk_start_time_tv)
    TextView item_fare_inquiry_step_walk_start_time_tv;
    @BindView(R.id.item_fare_inquiry_step_walk_end_ll)
    LinearLayout item_fare_inquiry_step_walk_end_ll;
    @BindView(R.id.item_fare_inquiry_step_walk_end_tv)
    TextView item_fare_inquiry_step_walk_end_tv;
    @BindView(R.id.item_fare_inquiry_step_walk_end_time_tv)
    TextView item_fare_inquiry_step_walk_end_time_tv;
    @BindView(R.id.item_fare_inquiry_step_walk_ll)
    LinearLayout item_fare_inquiry_step_walk_ll;
    @BindView(R.id.item_fare_inquiry_step_walk_time_tv)
    TextView item_fare_inquiry_step_walk_time_tv;
    /**
     * Bus views, filled only from the first bus line of the step. The RecyclerView lists the
     * stations that line passes.
     */
    @BindView(R.id.item_fare_inquiry_step_bus_ll)
    LinearLayout item_fare_inquiry_step_bus_ll;
    @BindView(R.id.item_fare_inquiry_step_start_tv)
    TextView item_fare_inquiry_step_start_tv;
    @BindView(R.id.item_fare_inquiry_step_rv)
    RecyclerView item_fare_inquiry_step_rv;
    @BindView(R.id.item_fare_inquiry_step_end_tv)
    TextView item_fare_inquiry_step_end_tv;
    @BindView(R.id.item_fare_inquiry_step_time_tv)
    TextView item_fare_inquiry_step_time_tv;
    /**
     * Their visibility is set for each position when a bus line exists. The first row hides the
     * top view when it has no walk, middle rows hide the bottom view, and the last row shows both.
     */
    @BindView(R.id.item_fare_inquiry_step_top_view)
    View item_fare_inquiry_step_top_view;
    @BindView(R.id.item_fare_inquiry_step_bottom_view)
    View item_fare_inquiry_step_bottom_view;
    @BindView(R.id.item_fare_inquiry_step_navigation_tv)
    TextView item_fare_inquiry_step_navigation_tv;

    /**
     * Used to build the layout manager, to look up installed map apps and to start the navigation
     * activities.
     */
    private Context mContext;
    /**
     * The full step list, read only to tell whether pos is the last row. It must be the list the
     * adapter binds from, or the last-row layout lands on the wrong row.
     */
    private List<BusStep> mInfos;

    public FareInquiryItemHolder(View itemView, Context context, List<BusStep> infos) {
        super(itemView);
        mContext = context;
        mInfos = infos;
    }



    /**
     * Sets every view the chosen branch needs on each bind, because a holder is reused for
     * different steps.
     */
    @Override
    public void setData(BusStep data, int pos) {
        // A new layout manager and a new adapter over a fresh, empty list are installed on every
        // bind, so stations from a previously bound step never carry over.
        ArtUtils.configRecyclerView(item_fare_inquiry_step_rv,new LinearLayoutManager(mContext));
        List<BusStationItem> subwayStations = new ArrayList<>();
        InquiryAdapter subwayAdapter = new InquiryAdapter(subwayStations);
        item_fare_inquiry_step_rv.setAdapter(subwayAdapter);
        // Branch order matters: pos 0 is tested first, so a one-step route is drawn as a first
        // row. For three steps, pos 0 is first, pos 2 is last and pos 1 takes the middle branch.
        if (pos == 0) {//第一条，从起点出发
            if (data.getWalk() != null) {
                item_fare_inquiry_step_walk_all_ll.setVisibility(View.VISIBLE);
                item_fare_inquiry_step_walk_start_ll.setVisibility(View.VISIBLE);
                item_fare_inquiry_step_walk_end_ll.setVisibility(View.GONE);
                item_fare_inquiry_step_walk_ll.setVisibility(View.GONE);

                item_fare_inquiry_step_walk_start_tv.setText("起点");
                // The distance is cast to int, which drops the fraction: 356.8 becomes 356 and is
                // shown as 步行356米(…), with the duration formatted by TimeUtil.
                item_fare_inquiry_step_walk_start_time_tv.setText("步行" + (int)data.getWalk().getDistance()+"米("+TimeUtil.formatTimeS(data.getWalk().getDuration())+")");

                // Only index 0 of the bus lines is used. A null or empty list hides the whole bus
                // section.
                if (data.getBusLines() != null && data.getBusLines().size() != 0) {
                    item_fare_inquiry_step_bus_ll.setVisibility(View.VISIBLE);
                    // Assumes the line's departure and arrival stations are present. Their names
                    // become the two ends of the bus section.
                    item_fare_inquiry_step_start_tv.setText(data.getBusLines().get(0).getDepartureBusStation().getBusStationName());
                    item_fare_inquiry_step_end_tv.setText(data.getBusLines().get(0).getArrivalBusStation().getBusStationName());
                    // Shows the station count and the duration cast to long. For example, 5
                    // stations and 612.9 give 5站 plus TimeUtil's formatting of 612.
                    item_fare_inquiry_step_time_tv.setText(data.getBusLines().get(0).getPassStationNum()+"站("+TimeUtil.formatTimeS((long) data.getBusLines().get(0).getDuration())+")");
                    // This list is the one the adapter was built with, so it is refilled in place
                    // and the adapter is told that the whole data set changed.
                    subwayStations.clear();
                    subwayStations.addAll(data.getBusLines().get(0).getPassStations());
                    subwayAdapter.notifyDataSetChanged();
                    // When the step starts with a walk, the first row shows both the top and the
                    // bottom view.
                    item_fare_inquiry_step_top_view.setVisibility(View.VISIBLE);
                    item_fare_inquiry_step_bottom_view.setVisibility(View.VISIBLE);
                }else {
                    item_fare_inquiry_step_bus_ll.setVisibility(View.GONE);
                }
            }else{
                item_fare_inquiry_step_walk_all_ll.setVisibility(View.GONE);
                if (data.getBusLines() != null && data.getBusLines().size() != 0) {
                    item_fare_inquiry_step_bus_ll.setVisibility(View.VISIBLE);
                    item_fare_inquiry_step_start_tv.setText(data.getBusLines().get(0).getDepartureBusStation().getBusStationName());
                    item_fare_inquiry_step_end_tv.setText(data.getBusLines().get(0).getArrivalBusStation().getBusStationName());
                    item_fare_inquiry_step_time_tv.setText(data.getBusLines().get(0).getPassStationNum()+"站("+TimeUtil.formatTimeS((long) data.getBusLines().get(0).getDuration())+")");
                    subwayStations.clear();
                    subwayStations.addAll(data.getBusLines().get(0).getPassStations());
                    subwayAdapter.notifyDataSetChanged();
                    // Without a walk, the first row hides the top view and keeps the bottom one.
                    item_fare_inquiry_step_top_view.setVisibility(View.GONE);
                    item_fare_inquiry_step_bottom_view.setVisibility(View.VISIBLE);
                }else {
                    item_fare_inquiry_step_bus_ll.setVisibility(View.GONE);
                }
            }
        }else if(pos == mInfos.size()-1 && pos != 0){//最后一条至终点
            if (data.getWalk() != null) {
                item_fare_inquiry_step_walk_all_ll.setVisibility(View.VISIBLE);
                item_fare_inquiry_step_walk_start_ll.setVisibility(View.GONE);
                item_fare_inquiry_step_walk_end_ll.setVisibility(View.VISIBLE);
                item_fare_inquiry_step_walk_ll.setVisibility(View.GONE);

                item_fare_inquiry_step_walk_end_tv.setText("终点");
                item_fare_inquiry_step_walk_end_time_tv.setText("步行" + (int)data.getWalk().getDistance()+"米("+TimeUtil.formatTimeS(data.getWalk().getDuration())+")");
                if (data.getBusLines() != null && data.getBusLines().size() != 0) {
                    item_fare_inquiry_step_bus_ll.setVisibility(View.VISIBLE);
                    item_fare_inquiry_step_start_tv.setText(data.getBusLines().get(0).getDepartureBusStation().getBusStationName());
                    item_fare_inquiry_step_end_tv.setText(data.getBusLines().get(0).getArrivalBusStation().getBusStationName());
                    item_fare_inquiry_step_time_tv.setText(data.getBusLines().get(0).getPassStationNum()+"站("+TimeUtil.formatTimeS((long) data.getBusLines().get(0).getDuration())+")");
                    subwayStations.clear();
                    subwayStations.addAll(data.getBusLines().get(0).getPassStations());
                    subwayAdapter.notifyDataSetChanged();
                    // The last row shows both the top and the bottom view, with or without a walk.
                    item_fare_inquiry_step_top_view.setVisibility(View.VISIBLE);
                    item_fare_inquiry_step_bottom_view.setVisibility(View.VISIBLE);
                }else {
                    item_fare_inquiry_step_bus_ll.setVisibility(View.GONE);
                }
            }else{
                item_fare_inquiry_step_walk_all_ll.setVisibility(View.GONE);
                if (data.getBusLines() != null && data.getBusLines().size() != 0) {
                    item_fare_inquiry_step_bus_ll.setVisibility(View.VISIBLE);
                    item_fare_inquiry_step_start_tv.setText(data.getBusLines().get(0).getDepartureBusStation().getBusStationName());
                    item_fare_inquiry_step_end_tv.setText(data.getBusLines().get(0).getArrivalBusStation().getBusStationName());
                    item_fare_inquiry_step_time_tv.setText(data.getBusLines().get(0).getPassStationNum()+"站("+TimeUtil.formatTimeS((long) data.getBusLines().get(0).getDuration())+")");
                    subwayStations.clear();
                    subwayStations.addAll(data.getBusLines().get(0).getPassStations());
                    subwayAdapter.notifyDataSetChanged();
                    item_fare_inquiry_step_top_view.setVisibility(View.VISIBLE);
                    item_fare_inquiry_step_bottom_view.setVisibility(View.VISIBLE);
                }else {
                    item_fare_inquiry_step_bus_ll.setVisibility(View.GONE);
                }
            }
        } else {
            // Middle rows show the walk in the plain walk row, with no start or end label.
            if (data.getWalk() != null) {
                item_fare_inquiry_step_walk_all_ll.setVisibility(View.VISIBLE);
                item_fare_inquiry_step_walk_start_ll.setVisibility(View.GONE);
                item_fare_inquiry_step_walk_end_ll.setVisibility(View.GONE);
                item_fare_inquiry_step_walk_ll.setVisibility(View.VISIBLE);

                item_fare_inquiry_step_walk_time_tv.setText("步行" + (int)data.getWalk().getDistance()+"米("+TimeUtil.formatTimeS(data.getWalk().getDuration())+")");

                if (data.getBusLines() != null && data.getBusLines().size() != 0) {
                    item_fare_inquiry_step_bus_ll.setVisibility(View.VISIBLE);
                    item_fare_inquiry_step_start_tv.setText(data.getBusLines().get(0).getDepartureBusStation().getBusStationName());
                    item_fare_inquiry_step_end_tv.setText(data.getBusLines().get(0).getArrivalBusStation().getBusStationName());
                    item_fare_inquiry_step_time_tv.setText(data.getBusLines().get(0).getPassStationNum()+"站("+TimeUtil.formatTimeS((long) data.getBusLines().get(0).getDuration())+")");
                    subwayStations.clear();
                    subwayStations.addAll(data.getBusLines().get(0).getPassStations());
                    subwayAdapter.notifyDataSetChanged();
                    item_fare_inquiry_step_top_view.setVisibility(View.VISIBLE);
                    // Middle rows keep the top view and hide the bottom one, with or without a
                    // walk.
                    item_fare_inquiry_step_bottom_view.setVisibility(View.GONE);
                }else {
                    item_fare_inquiry_step_bus_ll.setVisibility(View.GONE);
                }
            }else{
                item_fare_inquiry_step_walk_all_ll.setVisibility(View.GONE);
                if (data.getBusLines() != null && data.getBusLines().size() != 0) {
                    item_fare_inquiry_step_bus_ll.setVisibility(View.VISIBLE);
                    item_fare_inquiry_step_start_tv.setText(data.getBusLines().get(0).getDepartureBusStation().getBusStationName());
                    item_fare_inquiry_step_end_tv.setText(data.getBusLines().get(0).getArrivalBusStation().getBusStationName());
                    item_fare_inquiry_step_time_tv.setText(data.getBusLines().get(0).getPassStationNum()+"站("+TimeUtil.formatTimeS((long) data.getBusLines().get(0).getDuration())+")");
                    subwayStations.clear();
                    subwayStations.addAll(data.getBusLines().get(0).getPassStations());
                    subwayAdapter.notifyDataSetChanged();
                    item_fare_inquiry_step_top_view.setVisibility(View.VISIBLE);
                    item_fare_inquiry_step_bottom_view.setVisibility(View.GONE);
                }else {
                    item_fare_inquiry_step_bus_ll.setVisibility(View.GONE);
                }
            }
        }

        // Each bind replaces the previous listener. The listener captures this bind's data, so a
        // reused holder navigates for the step it now shows.
        item_fare_inquiry_step_navigation_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on a step without a walk segment does nothing.
                if (data.getWalk() != null) {
                    // The order of preference is the Baidu Map app, then the Gaode app, both
                    // detected by package name through SystemManager, then the Gaode web page in a
                    // browser.
                    boolean isBaidu = SystemManager.isAvilible(mContext, "com.baidu.BaiduMap");
                    if (isBaidu) {
                        openBaiduMapToGuide(data.getWalk());
                    } else {
                        boolean isGD = SystemManager.isAvilible(mContext, "com.autonavi.minimap");
                        if (isGD) {
                            openGaodeMapToGuide(data.getWalk());
                        } else {
                            openBrowserToGuide(data.getWalk());
                        }
                    }
                }
            }
        });

    }

    /**
     * 打开百度地图导航,步行
     */
    private void openBaiduMapToGuide(RouteBusWalkItem item) {
        //origin 起点坐标，destination 终点坐标
        Uri uri = Uri.parse("baidumap://map/direction?origin=" + item.getOrigin().getLatitude() + "," + item.getOrigin().getLongitude() + "&destination=" + item.getDestination().getLatitude() + "," + item.getDestination().getLongitude() + "&coord_type=gcj02" + "&mode=walking" + "&src=andr.baidu.openAPIdemo");
        // The URI above writes latitude before longitude for each point and declares the
        // coordinates as gcj02. It is opened as a view intent from mContext.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(intent);
    }

    /**
     * 打开高德地图导航,步行
     */
    private void openGaodeMapToGuide(RouteBusWalkItem item) {
        // The Gaode app route URI takes latitude and longitude as separate parameters for each end
        // and labels the ends 起点 and 终点.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        String uri = "amapuri://route/plan/?sid=BGVIS1&slat=" + item.getOrigin().getLatitude() + "&slon=" + item.getOrigin().getLongitude() + "&sname=" + "起点" + "&did=BGVIS2" + "&dlat=" + item.getDestination().getLatitude() + "&dlon=" + item.getDestination().getLongitude() + "&dname=" + "终点" + "&dev=0" + "&t=2";
        intent.setData(Uri.parse(uri));
        mContext.startActivity(intent);
    }

    /**
     * 调用浏览器打开网页，进行高德地图导航,步行
     */
    private void openBrowserToGuide(RouteBusWalkItem item) {
        // The web URI puts longitude first in from and to, the reverse of the Baidu URI, so
        // copying the order from there would misplace both points.
        Uri uri = Uri.parse("http://uri.amap.com/navigation?" + "from=" + item.getOrigin().getLongitude() + "," + item.getOrigin().getLatitude() + "&to=" + item.getDestination().getLongitude() + "," + item.getDestination().getLatitude() + "&mode=walk" + "&policy=1" + "&src=mypage" + "&coordinate=gaode" + "&callnative=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(intent);
    }
}
