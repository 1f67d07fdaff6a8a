/*
 * Lets the user pick a place either from saved history or from an AMap POI keyword search, and
 * returns the chosen PoiItem under "addressBean" with result code 1080. initData loads history
 * from LoginUserInfoUtil. If an "address" extra came in, it searches for that text at once;
 * otherwise it shows the history block only when history is non-empty. Each edit of the input box
 * with non-empty text starts a new search for the trimmed text, and a matching result replaces
 * mData in the search list. Picking a search result adds it to history unless an entry with the
 * same title already exists, saves history and finishes.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride.AddressSearchPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @des 地址搜索
 */
public class AddressSearchActivity extends FloatingBaseActivity<AddressSearchPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.address_search_input_edt)
    EditText address_search_input_edt;
    @BindView(R.id.address_search_history_ll)
    LinearLayout address_search_history_ll;
    @BindView(R.id.address_search_history_rv)
    RecyclerView address_search_history_rv;
    @BindView(R.id.address_search_search_rv)
    RecyclerView address_search_search_rv;
    @BindView(R.id.address_search_clear_history_tv)
    TextView address_search_clear_history_tv;
    /**
     * mHistory and mData are the very lists the two adapters were built on, so they are changed in
     * place and followed by notifyDataSetChanged rather than reassigned.
     */
    private ArrayList<PoiItem> mHistory = new ArrayList<>();
    private SearchHistoryAdapter searchAdapter;
    private SearchHistoryAdapter searchHistoryAdapter;
    private List<PoiItem> mData=new ArrayList<>();
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    /**
     * Comes from the "address" extra, and null or empty means no search on start.
     */
    private String address; //搜索的关键字
    private String keyWord = "";// 要输入的poi搜索关键字
    /**
     * Sent as the page number of each query, starting at 1.
     */
    private int currentPage = 1;// 当前页面
    private PoiResult poiResult; // poi返回的结果
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_address_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        address=getIntent().getStringExtra("address");
        ArtUtils.configRecyclerView(address_search_history_rv,new LinearLayoutManager(this));
        ArtUtils.configRecyclerView(address_search_search_rv,new LinearLayoutManager(this));
        searchHistoryAdapter=new SearchHistoryAdapter(mHistory);
        address_search_history_rv.setAdapter(searchHistoryAdapter);
        searchAdapter=new SearchHistoryAdapter(mData);
        address_search_search_rv.setAdapter(searchAdapter);
        // History is added to the list the adapter already holds, which is why
        // notifyDataSetChanged follows in the no-address branch.
        mHistory.addAll(LoginUserInfoUtil.getHistory());
        if(address != null && !address.equals("")){
            // setText runs before initListener attaches the TextWatcher, so only the explicit
            // search() below fires for the passed address. For example, with no extra and 0 saved
            // items, the history block is GONE.
            address_search_input_edt.setText(address);
            keyWord = address;
            search();
        }else {
            if (mHistory.size() == 0) {
                address_search_history_ll.setVisibility(View.GONE);
            } else address_search_history_ll.setVisibility(View.VISIBLE);
            searchHistoryAdapter.notifyDataSetChanged();
        }

        initListener();
    }

    private void initListener(){
        title_back_img.setOnClickListener(this);
        address_search_clear_history_tv.setOnClickListener(this);
        address_search_input_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box only resets keyWord, so no search is sent and the list keeps
                // its last results. Other text is trimmed, so typing "  a " searches for "a".
                if (s.length() == 0) {
                    keyWord = "";
                } else {
                    keyWord = s.toString().trim();
                    search();
                }
            }
        });
        searchAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // flag counts history entries whose title equals the tapped result's title. A
                // title match alone is enough to stop the item from being added again.
                int flag = 0;
                for (int i = 0; i < mHistory.size(); i++) {
                    if (mHistory.get(i).getTitle().equals(mData.get(position).getTitle())) {
                        flag++;
                    }
                }
                if (flag == 0) {
                    mHistory.add(mData.get(position));
                }
                // History is saved on every pick, even when nothing new was added.
                LoginUserInfoUtil.setHistory(mHistory);
                Intent mIntent1 = new Intent();
                mIntent1.putExtra("addressBean", mData.get(position));
                // The caller receives the PoiItem under "addressBean" with code 1080, and then
                // this screen closes.
                setResult(1080, mIntent1);
                finish();
            }
        });
        searchHistoryAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                Intent mIntent1 = new Intent();
                // A history tap returns the saved item directly, without changing or saving
                // history.
                mIntent1.putExtra("addressBean", mHistory.get(position));
                setResult(1080, mIntent1);
                finish();
            }
        });
    }

    private void search(){
        // Each call builds a new query from keyWord with an empty category, "0991" as the city
        // argument, page currentPage and 10 items per page. Replacing the query field is what lets
        // the callback recognise the latest search.
        query = new PoiSearch.Query(keyWord, "", "0991");
        query.setPageSize(10);
        query.setPageNum(currentPage);
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        poiSearch.searchPOIAsyn();
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiItemSearched(PoiItem arg0, int arg1) {

            }

            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getQuery() != null) {
                        // Only a result whose query equals the current query field is shown. If
                        // "a" is typed and then "ab", a late reply for "a" no longer matches the
                        // query for "ab" and is dropped.
                        if (result.getQuery().equals(query)) {
                            // A shown result hides the history block and replaces the whole of
                            // mData.
                            address_search_history_ll.setVisibility(View.GONE);
                            poiResult = result;
                            mData.clear();
                            List<PoiItem> poiItems = poiResult.getPois();
                            mData.addAll(poiItems);
                            searchAdapter.notifyDataSetChanged();
                        }
                    }
                }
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
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img://返回
                finish();
                break;
            case R.id.address_search_clear_history_tv://清空历史
                mHistory.clear();
                // The emptied list is stored so that the cleared history persists, and the block
                // is hidden.
                LoginUserInfoUtil.setHistory(mHistory);
                address_search_history_ll.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public AddressSearchPresenter obtainPresenter() {
        // Creates a new presenter from the application component found through this activity's
        // context.
        return new AddressSearchPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
