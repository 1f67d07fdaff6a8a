/*
 * Lets the logged-in user switch to a new mobile number. Tapping the code button checks the
 * entered number and shows a block-puzzle dialog. Only the dialog's result triggers getCode, which
 * asks the presenter for an SMS code and starts a 60-second countdown on that button. Confirming
 * sends the number and code to the presenter, and a what of 0 in handleMessage removes the push
 * alias, clears the stored login, posts a user update and opens LoginActivity. The countdown timer
 * is kept in a field so onDestroy can cancel it.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.ChangePhoneNumberPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login.LoginActivity;
import com.evvatec.mvpart.xinjiang_subway.widget.BlockPuzzleDialog;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class ChangePhoneNumberActivity extends FloatingBaseActivity<ChangePhoneNumberPresenter> implements IView, View.OnClickListener {

    ImageView title_back_img;
    EditText change_phone_number_num_edt;
    TextView change_phone_number_code_tv;
    EditText change_phone_number_code_edt;
    TextView change_phone_number_confirm_tv;

    private BlockPuzzleDialog blockPuzzleDialog;
    /**
     * Holds the most recently started countdown; getCode replaces it on each call.
     */
    private CountDownTimer countDownTimer;
    /**
     * mobile and code are scratch values written by the watchers and by updateMobile. updateMobile
     * re-reads both fields before sending, so values left by the watchers are never what is sent.
     */
    private String mobile;
    private String code;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_phone_number;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        change_phone_number_code_tv.setOnClickListener(this);
        change_phone_number_confirm_tv.setOnClickListener(this);
        change_phone_number_num_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Confirm is enabled only while this number field and the code field both hold
                // non-blank text.
                if (editable.length() != 0) {
                    mobile = change_phone_number_code_edt.getText().toString().trim();
                    if (mobile == null || mobile.equals("")) {
                        change_phone_number_confirm_tv.setBackgroundResource(R.mipmap.btn_wsr);
                        change_phone_number_confirm_tv.setClickable(false);
                    } else {
                        change_phone_number_confirm_tv.setBackgroundResource(R.mipmap.btn);
                        change_phone_number_confirm_tv.setClickable(true);
                    }
                } else {
                    change_phone_number_confirm_tv.setBackgroundResource(R.mipmap.btn_wsr);
                    change_phone_number_confirm_tv.setClickable(false);
                }
            }
        });

        change_phone_number_code_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule seen from the code field: the button turns on only if the number field
                // is non-blank as well.
                if (editable.length() != 0) {
                    code = change_phone_number_num_edt.getText().toString().trim();
                    if (code == null || code.equals("")) {
                        change_phone_number_confirm_tv.setBackgroundResource(R.mipmap.btn_wsr);
                        change_phone_number_confirm_tv.setClickable(false);
                    } else {
                        change_phone_number_confirm_tv.setBackgroundResource(R.mipmap.btn);
                        change_phone_number_confirm_tv.setClickable(true);
                    }
                } else {
                    change_phone_number_confirm_tv.setBackgroundResource(R.mipmap.btn_wsr);
                    change_phone_number_confirm_tv.setClickable(false);
                }
            }
        });
        // The SMS code is requested only after the puzzle check succeeds
        blockPuzzleDialog = new BlockPuzzleDialog(this);
        // The puzzle's result string is handed to getCode and sent along with the code request.
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String result) {
                getCode(result);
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
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                ArtUtils.makeText(this, "修改成功");
                // The alias is removed using the id from the stored login info, so this must run
                // before delLoginInfo clears that info. Integer.parseInt throws if the id is not a
                // decimal integer.
                JPushInterface.deleteAlias(ChangePhoneNumberActivity.this, Integer.parseInt(LoginUserInfoUtil.getLoginUserInfoBean().getId()));
                LoginUserInfoUtil.delLoginInfo();
                EventBus.getDefault().post("upDataUser","upDataUser");
                // Opens LoginActivity, and this screen finishes so back does not return to it.
                startActivity(new Intent(ChangePhoneNumberActivity.this, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops further ticks from touching this activity's
        // views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public ChangePhoneNumberPresenter obtainPresenter() {
        return new ChangePhoneNumberPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.change_phone_number_code_tv:
                // The raw, untrimmed text is checked, so surrounding spaces count toward the
                // length. Only exactly 11 characters open the puzzle; 10 or 12 show the format
                // toast.
                String phone = change_phone_number_num_edt.getText().toString();
                if (phone != null && !phone.equals("")) {
                    if (phone.length() != 11) {
                        ArtUtils.makeText(this, "请输入正确的手机号码");
                        return;
                    }
                    blockPuzzleDialog.show();
                } else {
                    ArtUtils.makeText(this, "请输入手机号码");
                }
                break;
            case R.id.change_phone_number_confirm_tv:
                updateMobile();
                break;
        }
    }

    private void getCode(String verifyResult) {
        String mobileNum = change_phone_number_num_edt.getText().toString();
        // Sends the number, the fixed type "1" and the puzzle result. The countdown starts right
        // away, without waiting for the request's outcome.
        mPresenter.code(Message.obtain(this, "msg"), mobileNum, "1",verifyResult);
        // Runs 60000 ms in total with 1000 ms ticks. onTick shows whole seconds left by integer
        // division, so 59400 ms remaining displays "59秒".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // The timer runs until onDestroy, so view updates are skipped once the activity is
                // finishing.
                if (!isFinishing()) {
                    // Keeping the button unclickable during the countdown blocks a second puzzle
                    // and code request until onFinish re-enables it.
                    change_phone_number_code_tv.setClickable(false);
                    change_phone_number_code_tv.setText(l / 1000 + "秒");
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    change_phone_number_code_tv.setText("重新获取");
                    change_phone_number_code_tv.setClickable(true);
                }
            }
        }.start();
    }

    /**
     * Validates the number and then the code, toasting the first one missing; unlike the code
     * button, it does not check the number's length.
     */
    private void updateMobile() {
        mobile = change_phone_number_num_edt.getText().toString().trim();
        code = change_phone_number_code_edt.getText().toString().trim();
        if (mobile != null && !mobile.equals("")) {
            if (code != null && !code.equals("")) {
                mPresenter.updateMobile(Message.obtain(this, "msg"), mobile, code);
            } else {
                ArtUtils.makeText(this, "请填写验证码");
            }

        } else {
            ArtUtils.makeText(this, "请填写新手机号码");
        }
    }

}
