/*
 * Shows the signed-in user's points and links to the redeem and details screens. On start the
 * presenter is asked for the points, and the reply arrives in handleMessage as what 0, which
 * stores the bean and writes the value into the text view. The redeem tap needs that stored bean
 * and passes its points on to RedeemActivity; before any reply arrives it shows a no-points toast
 * instead. onRestart asks again when the user is logged in, so the number is refreshed after
 * coming back from another screen.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IntegralBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.IntegralPresenter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 我的积分
 */
public class IntegralActivity extends FloatingBaseActivity<IntegralPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;//标题
    @BindView(R.id.title_back_img)
    ImageView title_back_img;//返回

    @BindView(R.id.integral_number_tv)
    TextView integral_number_tv;

    @BindView(R.id.integral_redeem_rl)
    RelativeLayout integral_redeem_rl;
    @BindView(R.id.integral_details_rl)
    RelativeLayout integral_details_rl;

    /**
     * Null until the first what 0 reply, which the redeem tap checks before opening
     * RedeemActivity.
     */
    private IntegralBean integralBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_integral;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("我的积分");
        title_back_img.setVisibility(View.VISIBLE);

        // The reply comes back through handleMessage with what 0.
        mPresenter.integral(Message.obtain(this, "msg"));

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        integral_redeem_rl.setOnClickListener(this);
        integral_details_rl.setOnClickListener(this);
    }

    @Override
    public IntegralPresenter obtainPresenter() {
        return new IntegralPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            case 0://积分查询
                integralBean = (IntegralBean) message.obj;
                integral_number_tv.setText(integralBean.getIntegral());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img://返回
                finish();
                break;
            case R.id.integral_redeem_rl://兑换
                // Passes the current points to RedeemActivity under the "integral" key; without a
                // loaded bean a toast is shown instead.
                if (integralBean != null)
                    startActivity(new Intent(this, RedeemActivity.class).putExtra("integral", integralBean.getIntegral()));
                else
                    ArtUtils.makeText(this, "该账号没有积分");
                break;
            case R.id.integral_details_rl://明细
                startActivity(new Intent(this, IntegralDetailsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the screen returns after being stopped, such as after RedeemActivity or
        // IntegralDetailsActivity, and refetches only while a user is logged in.
        if (LoginUserInfoUtil.isLogin())
            mPresenter.integral(Message.obtain(this, "msg"));
    }
}
