/*
 * Shows a list of customer-service entries and a service phone number, and opens a detail screen
 * for a tapped entry. initData sets the heading and wires the RecyclerView to an adapter over
 * mData. It then asks the presenter for the entry list and for a common parameter. Results come
 * back through handleMessage, which refills mData or stores the parameter whose value fills the
 * phone text. Tapping the phone text dials that value, and returning to the screen refetches the
 * list when a user is logged in.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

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
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CustomerBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.IntelligentServicePresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.IntelligentServiceAdapter;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import static me.jessyan.art.utils.Preconditions.checkNotNull;

public class IntelligentServiceActivity extends FloatingBaseActivity<IntelligentServicePresenter> implements IView ,View.OnClickListener{

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.intelligent_service_rv)
    RecyclerView intelligent_service_rv;
    @BindView(R.id.intelligent_service_phone_tv)
    TextView intelligent_service_phone_tv;

    private IntelligentServiceAdapter intelligentServiceAdapter;
    /**
     * The same list instance is passed to the adapter. handleMessage refills it in place instead
     * of replacing it, and item clicks index into it by position.
     */
    private List<CustomerBean> mData = new ArrayList<>();
    /**
     * Holds the optional title extra, and is null when the launching intent did not set it.
     */
    private String title;
    /**
     * Stays null until a message with what == 1 arrives, so phone taps before then do nothing.
     */
    private CommonParamBean commonParam;

    @Override
    public void initData(Bundle savedInstanceState) {
        title =getIntent().getStringExtra("title");
        title_center_text.setText("智能客服");
        title_back_img.setVisibility(View.VISIBLE);

        // An empty title string keeps the default heading here. The item click below still
        // forwards it, because that check only tests for null.
        if (!TextUtils.isEmpty(title)) {
            title_center_text.setText(title);
        }

        ArtUtils.configRecyclerView(intelligent_service_rv, new LinearLayoutManager(this));
        intelligentServiceAdapter = new IntelligentServiceAdapter(mData);
        intelligent_service_rv.setAdapter(intelligentServiceAdapter);

        //请求服务器
        mPresenter.customer(Message.obtain(this, "msg"));

        //获取客服电话
        mPresenter.commonParam(Message.obtain(this, "msg"),"server","servicePhone");
        // Listeners are attached after the adapter is created, because initListener sets the item
        // click listener on it.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        intelligent_service_phone_tv.setOnClickListener(this);

        intelligentServiceAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Forwards the title only when one was passed in; otherwise the details screen
                // keeps its own default heading.
                if (title!=null) {
                    startActivity(new Intent(IntelligentServiceActivity.this, IntelligentServiceDetailsActivity.class)
                                .putExtra("title",title)
                            .putExtra("CustomerBean", (Serializable) mData.get(position)));
                }else {
                    startActivity(new Intent(IntelligentServiceActivity.this, IntelligentServiceDetailsActivity.class)
                            .putExtra("CustomerBean", (Serializable) mData.get(position)));
                }
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_intelligent_service;
    }

    @Override
    public IntelligentServicePresenter obtainPresenter() {
        return new IntelligentServicePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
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
        checkNotNull(message);
        switch (message.what) {
            case 0:
                //绑定数据
                mData.clear();
                // This is an unchecked cast, so message.obj must hold a List of CustomerBean. An
                // empty list leaves the screen with no entries.
                List<CustomerBean> list = (List<CustomerBean>) message.obj;
                mData.addAll(list);
                intelligentServiceAdapter.notifyDataSetChanged();
                break;
            case 1:
                // Kept in a field so onClick dials the same value that is shown in the text.
                commonParam = (CommonParamBean) message.obj;
                intelligent_service_phone_tv.setText(commonParam.getValue());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.intelligent_service_phone_tv:
                //拨号
                if (commonParam!=null) {
                    SystemManager.callPhone(this,commonParam.getValue());
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches on return to the screen only for a logged-in user. The result replaces the
        // whole list through case 0 of handleMessage.
        if (LoginUserInfoUtil.isLogin()) {
            mPresenter.customer(Message.obtain(this, "msg"));
        }
    }
}
