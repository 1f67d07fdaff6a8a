/*
 * Runs the phone check that comes before setting or changing a password. The type extra, "1" for
 * change and anything else for set, picks the heading and is passed on to
 * CodeVerificationActivity. Tapping the code button opens a BlockPuzzleDialog, whose result string
 * goes to getCode. getCode asks the presenter to send an SMS code to the stored user's mobile and
 * starts a 60-second countdown on the button. A what 0 reply confirms the send and opens the code
 * screen, and onDestroy cancels the timer.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.PhoneVerificationPresenter;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;
import com.evvatec.mvpart.xinjiang_subway.widget.BlockPuzzleDialog;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 手机验证
 */

public class PhoneVerificationActivity extends FloatingBaseActivity<PhoneVerificationPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.phone_verification_title_tv)
    TextView phone_verification_title_tv;
    @BindView(R.id.phone_verification_phone_tv)
    TextView phone_verification_phone_tv;
    @BindView(R.id.phone_verification_code_tv)
    TextView phone_verification_code_tv;
    /**
     * Read from the intent. equals is called on it, so the extra must be present.
     */
    private String type = "";
    /**
     * Built once in initData and shown again on each tap of the code button.
     */
    private BlockPuzzleDialog blockPuzzleDialog;
    /**
     * Holds the latest countdown only, and onDestroy cancels that one.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_phone_verification;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        title_back_img.setVisibility(View.VISIBLE);
        if (type.equals("1")) {
            phone_verification_title_tv.setText("修改密码");
        } else {
            phone_verification_title_tv.setText("密码设置");
        }
        // Shows the mobile number masked by hideMobileNO, while getCode sends the unmasked number.
        phone_verification_phone_tv.setText(SystemManager.hideMobileNO(LoginUserInfoUtil.getLoginUserInfoBean().getMobile()));
        initListener();

        blockPuzzleDialog = new BlockPuzzleDialog(this);
        // The puzzle's result string becomes the last argument of the SMS code request.
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String msg) {
                getCode(msg);
            }
        });
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        phone_verification_code_tv.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public PhoneVerificationPresenter obtainPresenter() {
        return new PhoneVerificationPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                ArtUtils.makeText(this, "发送成功");
                startActivity(new Intent(this, CodeVerificationActivity.class).putExtra("type", type));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.phone_verification_code_tv:
                // The button stays clickable until the countdown's first tick disables it.
                blockPuzzleDialog.show();
                break;
        }
    }

    /**
     * The countdown starts as soon as the request is sent, without waiting for the reply, so the
     * button stays locked for the full minute even if the send fails.
     */
    private void getCode(String msg) {
        //获取短信验证码
        mPresenter.code(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getMobile(), "1", msg);
        // Runs 60000 ms with 1000 ms ticks, and l / 1000 gives the whole seconds left. For
        // example, a first tick with l = 59990 shows "59秒".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Skips view updates once the activity is finishing; the timer itself runs
                // until onDestroy cancels it.
                if (!isFinishing()) {
                    phone_verification_code_tv.setClickable(false);
                    phone_verification_code_tv.setText(l / 1000 + "秒");
                }

            }

            @Override
            public void onFinish() {
                // Restores the retry text and clickability so a new puzzle and code request can
                // start.
                if (!isFinishing()) {
                    phone_verification_code_tv.setText("重新获取");
                    phone_verification_code_tv.setClickable(true);
                }

            }
        }.start();
    }
}
