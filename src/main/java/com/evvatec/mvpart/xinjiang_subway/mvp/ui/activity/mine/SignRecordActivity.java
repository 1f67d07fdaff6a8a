/*
 * Shows the user's sign-in history. initData sets up a seven-column grid backed by mData and asks
 * the presenter for the history. The reply arrives in handleMessage, where what 0 carries a
 * SignHistoryBean. setHistory splits the total sign-in count across three digit labels, then
 * refills mData and pads it to at least seven cells before notifying the adapter.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignHistoryBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignList;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.SignRecordPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.SignRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SignRecordActivity extends FloatingBaseActivity<SignRecordPresenter> implements IView,View.OnClickListener {
    TextView title_center_text;
    ImageView title_back_img;
    RecyclerView sign_record_rv;
    TextView sign_record_hundreds_tv;
    TextView sign_record_ten_tv;
    TextView sign_record_single_tv;
    private SignRecordAdapter signRecordAdapter;
    /**
     * The adapter is given this same list object, so it is cleared and refilled in place rather
     * than replaced. That way notifyDataSetChanged shows the new contents.
     */
    private List<SignList> mData = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sign_record;
    }

    @Override
    public SignRecordPresenter obtainPresenter() {
        return new SignRecordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("签到记录");
        title_back_img.setVisibility(View.VISIBLE);
        // Seven columns lay the sign-in cells out one week per row.
        ArtUtils.configRecyclerView(sign_record_rv, new GridLayoutManager(this,7));
        signRecordAdapter = new SignRecordAdapter(mData);
        sign_record_rv.setAdapter(signRecordAdapter);
        mPresenter.history(Message.obtain(this,"msg"));
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    private void setHistory(SignHistoryBean signHistoryBean) {
        mData.clear();
        //签到次数拆分为百位、十位、个位
        int hundreds_tv = Integer.parseInt(signHistoryBean.getSignTimes())/100;
        int ten_tv = (Integer.parseInt(signHistoryBean.getSignTimes()) % 100) / 10;
        int single_tv = ((Integer.parseInt(signHistoryBean.getSignTimes()) % 100) % 10);
        sign_record_hundreds_tv.setText(hundreds_tv+"");
        sign_record_ten_tv.setText(ten_tv+"");
        sign_record_single_tv.setText(single_tv+"");

        mData.addAll(signHistoryBean.getList());
        //不足一周时补齐7天
        while (mData.size()<7){
            SignList signList = new SignList();
            signList.setDay(mData.size()+1+"");
            mData.add(signList);
        }
        signRecordAdapter.notifyDataSetChanged();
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
        switch (message.what) {
            case 0:
                // Case 0 has no break and runs on into case 1, which only breaks. The cast assumes
                // the presenter puts a SignHistoryBean in obj for what 0.
                setHistory((SignHistoryBean) message.obj);
            case 1:
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
