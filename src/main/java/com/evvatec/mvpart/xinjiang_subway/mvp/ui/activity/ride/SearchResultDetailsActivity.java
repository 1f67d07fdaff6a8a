/*
 * Shows the full record of one lost-and-found entry, fetched by the id passed in the intent extra
 * "lostId". initData reads that id, asks the presenter for the detail and wires the back button.
 * The presenter replies through handleMessage: what 0 carries a LostFoundBean, which is stored in
 * lostBean and written into the labels by setData. The status value picks which one of three
 * status views is visible. Other text from the presenter is only shown in a snackbar.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LostFoundBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride.SearchResultDetailsPresenter;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SearchResultDetailsActivity extends FloatingBaseActivity<SearchResultDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.search_result_details_number_tv)
    TextView search_result_details_number_tv;
    @BindView(R.id.search_result_details_time_tv)
    TextView search_result_details_time_tv;
    @BindView(R.id.search_result_details_status1_tv)
    TextView search_result_details_status1_tv;
    @BindView(R.id.search_result_details_status2_tv)
    TextView search_result_details_status2_tv;
    @BindView(R.id.search_result_details_status3_tv)
    TextView search_result_details_status3_tv;
    @BindView(R.id.search_result_details_name_tv)
    TextView search_result_details_name_tv;
    @BindView(R.id.search_result_details_phone_tv)
    TextView search_result_details_phone_tv;
    @BindView(R.id.search_result_details_big_class_tv)
    TextView search_result_details_big_class_tv;
    @BindView(R.id.search_result_details_small_bid_tv)
    TextView search_result_details_small_bid_tv;
    @BindView(R.id.search_result_details_last_tv)
    TextView search_result_details_last_tv;
    @BindView(R.id.search_result_details_address_tv)
    TextView search_result_details_address_tv;
    @BindView(R.id.search_result_details_date_tv)
    TextView search_result_details_date_tv;
    @BindView(R.id.search_result_details_lost_time_tv)
    TextView search_result_details_lost_time_tv;
    @BindView(R.id.search_result_details_content_tv)
    TextView search_result_details_content_tv;
    /**
     * Read from the "lostId" extra; it is null if the extra is missing and is passed to the
     * presenter unchanged.
     */
    private String lostId;
    /**
     * Set only by handleMessage; setData reads it.
     */
    private LostFoundBean lostBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_result_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        lostId = getIntent().getStringExtra("lostId");
        title_center_text.setText("查询结果");
        title_back_img.setVisibility(View.VISIBLE);
        // The reply arrives later through handleMessage, so the labels keep their layout text
        // until then.
        mPresenter.lostFoundDetail(Message.obtain(this, "msg"), lostId);
        initListener();

    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    /**
     * Does nothing when no bean has arrived, so the layout's default text stays visible.
     */
    private void setData() {
        if (lostBean != null) {
            // Each label joins a fixed prefix with the bean value; a null value appears as the
            // text null.
            search_result_details_number_tv.setText("寻单号：" + lostBean.getOrderNo());
            search_result_details_time_tv.setText("提交时间：" + lostBean.getCreateTime());
            search_result_details_big_class_tv.setText("大类：" + lostBean.getBigClass());
            search_result_details_small_bid_tv.setText("小类：" + lostBean.getSmallClass());
            search_result_details_address_tv.setText("遗失地点：" + lostBean.getLostAddress());
            search_result_details_date_tv.setText("遗失日期：" + lostBean.getLostDate());
            search_result_details_lost_time_tv.setText("遗失时间：" + lostBean.getLostTime());
            // The last-stand and description labels get the raw value with no prefix.
            search_result_details_last_tv.setText(lostBean.getLastStand());
            search_result_details_name_tv.setText("姓名：" + lostBean.getUserName());
            search_result_details_phone_tv.setText("手机号：" + lostBean.getUserPhone());
            search_result_details_content_tv.setText(lostBean.getDescribe());
            // Switching on a String throws a NullPointerException when getStatus returns null.
            switch (lostBean.getStatus()) {
                // Example: status "1" leaves only the second status view visible; a value other
                // than "0", "1" or "2" leaves all three as the layout set them.
                case "0":
                    search_result_details_status1_tv.setVisibility(View.VISIBLE);
                    search_result_details_status2_tv.setVisibility(View.GONE);
                    search_result_details_status3_tv.setVisibility(View.GONE);
                    break;
                case "1":
                    search_result_details_status1_tv.setVisibility(View.GONE);
                    search_result_details_status2_tv.setVisibility(View.VISIBLE);
                    search_result_details_status3_tv.setVisibility(View.GONE);
                    break;
                case "2":
                    search_result_details_status1_tv.setVisibility(View.GONE);
                    search_result_details_status2_tv.setVisibility(View.GONE);
                    search_result_details_status3_tv.setVisibility(View.VISIBLE);
                    break;
            }

        }

    }

    @Override
    public SearchResultDetailsPresenter obtainPresenter() {
        return new SearchResultDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // No refresh state to finish here, unlike the list screen; the message is only displayed.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 0) {
            // The presenter must put a LostFoundBean in obj for what 0, or the cast throws.
            lostBean = (LostFoundBean) message.obj;
            setData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                this.finish();
                break;

        }
    }
}
