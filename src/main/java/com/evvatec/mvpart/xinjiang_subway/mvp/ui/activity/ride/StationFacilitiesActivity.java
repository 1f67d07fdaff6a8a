/*
 * Shows a station-facility picker made of a line list with one preselected entry and a site list
 * filled from the sites string array. Both lists are ArrayLists handed to their adapters, then
 * filled and followed by notifyDataSetChanged. Tapping a line moves the selection flag, tracked by
 * index, from the old item to the tapped one. Tapping a site opens
 * StationFacilitiesDetailsActivity with that site name as the "standName" extra. A "title" extra
 * can replace the title, and handleMessage acts on no message.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LinesBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride.StationFacilitiesPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.StationFacilitiesLineAdapter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.StationFacilitiesSiteAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @MenuName 设施服务
 */
public class StationFacilitiesActivity extends FloatingBaseActivity<StationFacilitiesPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.station_facilities_line_rv)
    RecyclerView station_facilities_line_rv;
    @BindView(R.id.station_facilities_site_rv)
    RecyclerView station_facilities_site_rv;

    private List<LinesBean> mLine = new ArrayList<>();
    private StationFacilitiesLineAdapter stationFacilitiesLineAdapter;
    private List<String> mSite = new ArrayList<>();
    private StationFacilitiesSiteAdapter stationFacilitiesSiteAdapter;
    /**
     * Holds the position of the line whose select flag is true. It starts at 0 because the only
     * line is added already selected.
     */
    private int index = 0;
    private String title = "";


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_station_facilities;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extra may be absent. isEmpty treats null and "" alike, so the default title set on
        // the next line stays in either case.
        title = getIntent().getStringExtra("title");
        title_center_text.setText("站点详情");
        title_back_img.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            title_center_text.setText(title);
        }
        ArtUtils.configRecyclerView(station_facilities_line_rv, new LinearLayoutManager(this));
        ArtUtils.configRecyclerView(station_facilities_site_rv, new LinearLayoutManager(this));
        // The adapter gets the list before it has items; the add and notifyDataSetChanged below
        // make the entry appear.
        stationFacilitiesLineAdapter = new StationFacilitiesLineAdapter(mLine);
        station_facilities_line_rv.setAdapter(stationFacilitiesLineAdapter);
        mLine.add(new LinesBean("一号线", true));
        stationFacilitiesLineAdapter.notifyDataSetChanged();
        // Each name from the resource array becomes one site row, in array order, and that name is
        // what a tap passes on.
        String[] sites = getResources().getStringArray(R.array.sites);
        stationFacilitiesSiteAdapter = new StationFacilitiesSiteAdapter(mSite);
        station_facilities_site_rv.setAdapter(stationFacilitiesSiteAdapter);
        for (int i = 0; i < sites.length; i++) {
            mSite.add(sites[i]);
        }
        stationFacilitiesSiteAdapter.notifyDataSetChanged();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        stationFacilitiesLineAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Clearing the old flag before setting the new one keeps exactly one line
                // selected. Tapping the row that is already selected (for example index 0 and
                // position 0) clears and re-sets the same item, so it stays selected.
                mLine.get(index).setSelect(false);
                mLine.get(position).setSelect(true);
                index = position;
                stationFacilitiesLineAdapter.notifyDataSetChanged();
            }
        });
        stationFacilitiesSiteAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The receiving activity reads the name under the key "standName" and puts it into
                // its page URL.
                startActivity(new Intent(StationFacilitiesActivity.this, StationFacilitiesDetailsActivity.class)
                        .putExtra("standName", mSite.get(position)));
            }
        });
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

    @NonNull
    @Override
    public StationFacilitiesPresenter obtainPresenter() {
        return new StationFacilitiesPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
