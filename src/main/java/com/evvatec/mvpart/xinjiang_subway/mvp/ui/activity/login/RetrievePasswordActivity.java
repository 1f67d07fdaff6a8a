/*
 * Runs the first step of password recovery. The user enters a phone number, solves a
 * BlockPuzzleDialog to request a verification code, and then submits the code for checking. Two
 * watchers enable the submit button only when both fields look filled. When the presenter reports
 * what 1, handleMessage forwards the stored mobile and code to RetrievePasswordNextActivity. A 60
 * second countdown disables the code button after each request.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.BaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.login.RetrievePasswordPresenter;
import com.evvatec.mvpart.xinjiang_subway.widget.BlockPuzzleDialog;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 忘记密码
 */

public class RetrievePasswordActivity extends BaseActivity<RetrievePasswordPresenter> implements IView, View.OnClickListener {

    ImageView   retrieve_password_back_iv;//返回
    EditText    retrieve_password_phone_edit;//手机号
    TextView    retrieve_password_code_tv;//获取验证码
    EditText    retrieve_password_code_edit;//验证码
    TextView    retrieve_password_ok_tv;//提交

    /**
     * Overwritten by onClick, getCode and checkCode; after a check, they hold the values
     * handleMessage forwards.
     */
    private String mobile = "";
    private String code = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_retrieve_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initListener();

        // Placed after initListener, because setOnClickListener makes the view clickable again.
        retrieve_password_ok_tv.setClickable(false);

    }

    protected void initListener() {

        retrieve_password_back_iv.setOnClickListener(this);
        retrieve_password_code_tv.setOnClickListener(this);
        retrieve_password_ok_tv.setOnClickListener(this);

        // Each phone edit enables submit only when the trimmed code is non-empty and the raw phone
        // text is exactly 11 characters.
        retrieve_password_phone_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This local shadows the code field, which this watcher leaves unchanged.
                String code = retrieve_password_code_edit.getText().toString().trim();
                if (code != null && !code.equals("")) {
                    if (s.length() == 11){
                        retrieve_password_ok_tv.setBackgroundResource(R.mipmap.btn);
                        retrieve_password_ok_tv.setClickable(true);
                    }else{
                        retrieve_password_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                        retrieve_password_ok_tv.setClickable(false);
                    }
                } else {
                    retrieve_password_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                    retrieve_password_ok_tv.setClickable(false);
                }
            }
        });

        // Each code edit enables submit when the trimmed phone has at least 11 characters and the
        // code has at least one character.
        retrieve_password_code_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = retrieve_password_phone_edit.getText().toString().trim();
                if (phone != null && !phone.equals("") && phone.length() >=11) {
                    if (s.length() != 0){
                        retrieve_password_ok_tv.setBackgroundResource(R.mipmap.btn);
                        retrieve_password_ok_tv.setClickable(true);
                    }else{
                        retrieve_password_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                        retrieve_password_ok_tv.setClickable(false);
                    }
                } else {
                    retrieve_password_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                    retrieve_password_ok_tv.setClickable(false);
                }
            }
        });

        blockPuzzleDialog = new BlockPuzzleDialog(this);
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String code) {
                getCode(code);

            }
        });

    }

    @Override
    public RetrievePasswordPresenter obtainPresenter() {
        return new RetrievePasswordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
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
        // Shows messages as a snackbar, not a toast as RegisterActivity does.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 1 is handled; other results are ignored and the screen stays as it is.
        switch (message.what) {
            case 1:
                ArtUtils.makeText(this , "验证成功");
                // Uses the field values last set by checkCode, so the next screen gets exactly the
                // phone and code that were checked; this activity is not finished, so back returns
                // here.
                startActivity(new Intent(this , RetrievePasswordNextActivity.class).putExtra("mobile" , mobile).putExtra("code" ,code));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.retrieve_password_back_iv:
                finish();
                break;
            case R.id.retrieve_password_ok_tv:
                checkCode();
                break;
            case R.id.retrieve_password_code_tv:
                // Stored before validation, so even an invalid entry replaces the previous mobile
                // value; getCode reads the field again anyway.
                mobile = retrieve_password_phone_edit.getText().toString();
                if (mobile != null && !mobile.equals("")){
                    if (mobile.length() == 11){
                        blockPuzzleDialog.show();
                    }else{
                        ArtUtils.makeText(this, "请输入正确的手机号码");
                    }
                }else{
                    ArtUtils.makeText(this, "请输入手机号码");
                }

                break;
        }
    }

    private BlockPuzzleDialog blockPuzzleDialog;
    private CountDownTimer countDownTimer;
    /**
     * Sends the reread phone with the puzzle result, then starts the countdown whatever the
     * presenter later replies.
     */
    private void getCode(String code) {

        mobile = retrieve_password_phone_edit.getText().toString();
        mPresenter.code(Message.obtain(this, "msg"), mobile, "1",code);

        // Same 60 second countdown as in registration. The timer is cancelled in onDestroy, and
        // isFinishing guards the view updates.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (!isFinishing()) {
                    retrieve_password_code_tv.setClickable(false);
                    retrieve_password_code_tv.setText(millisUntilFinished / 1000 + "秒");
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    retrieve_password_code_tv.setText("重新获取");
                    retrieve_password_code_tv.setClickable(true);
                }
            }
        }.start();

    }

    /**
     * Stores both values first, then checks in order: phone present, exactly 11 characters, code
     * present. The first failure shows a toast and stops; only when all pass is the presenter
     * asked to verify the code.
     */
    private void checkCode() {

        mobile = retrieve_password_phone_edit.getText().toString();
        code = retrieve_password_code_edit.getText().toString();

        if (mobile != null && !mobile.equals("")) {
            if (mobile.length() == 11) {
                if (code != null && !code.equals("")) {
                    mPresenter.checkCode(Message.obtain(this, "msg"), mobile, code);
                } else {
                    ArtUtils.makeText(this, "请输入验证码");
                }
            } else {
                ArtUtils.makeText(this, "请输入正确的手机号码");
            }
        } else {
            ArtUtils.makeText(this, "请输入手机号码");
        }

    }

}
