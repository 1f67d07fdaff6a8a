/*
 * Drives a phone-number sign-up screen that doubles as a bind-phone screen when the launching
 * intent carries type "1"; in that mode submission goes to the presenter's bindMobile along with
 * the alipayKey extra. Three text watchers enable or disable the submit button as the phone, code
 * and password fields change. The code button checks the phone number and then shows a
 * BlockPuzzleDialog, whose result sends the code request and starts a 60 second countdown. The
 * presenter answers through handleMessage: what 0 finishes after registration, 2 starts an alipay
 * login with the stored key, and 3 saves the returned user, posts four EventBus events and opens
 * MainActivity.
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
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.BaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.login.RegisterPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.UserAgreementActivity;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;
import com.evvatec.mvpart.xinjiang_subway.widget.BlockPuzzleDialog;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements IView, View.OnClickListener {

    /**
     * These eight fields are assigned by RegisterActivity_ViewBinding and set back to null by its
     * unbind.
     */
    ImageView register_back_iv;//返回
    EditText register_phone_edit;//手机号
    TextView register_title_tv;//标题
    TextView register_code_tv;//获取验证码
    EditText register_code_edit;//验证码
    TextView register_password_edit;//密码
    TextView register_ok_tv;//提交
    TextView register_agreement_tv;//用户协议

    //绑定操作标志
    private String type = "";
    /**
     * Passed to both bindMobile and alipayLogin; initData overwrites the empty default with the
     * intent extra, which is null when the extra is absent.
     */
    private String alipayKey = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // getStringExtra returns null for a missing extra, and the null checks here and in onClick
        // treat that as register mode.
        type = getIntent().getStringExtra("type");
        alipayKey = getIntent().getStringExtra("alipayKey");

        initListener();

        // Only the exact string "1" selects bind mode; null or any other value gives the register
        // labels.
        if (type != null && type.equals("1")){
            register_title_tv.setText("绑定手机号");
            register_ok_tv.setText("绑定");
        }else{
            register_title_tv.setText("注册");
            register_ok_tv.setText("注册");
        }

        // Must come after initListener, because setOnClickListener makes a view clickable again;
        // from here only the watchers can enable the button.
        register_ok_tv.setClickable(false);

    }

    private void initListener() {

        register_back_iv.setOnClickListener(this);
        register_ok_tv.setOnClickListener(this);
        register_code_tv.setOnClickListener(this);
        register_agreement_tv.setOnClickListener(this);

        // Each phone edit re-evaluates the button: it is enabled only when the trimmed code is
        // non-empty, the trimmed password has at least 6 characters and the phone text is exactly
        // 11 characters; every other path shows btn_wsr and disables it.
        register_phone_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = register_code_edit.getText().toString().trim();
                if (code != null && !code.equals("")) {
                    String password = register_password_edit.getText().toString().trim();
                    if (password != null && !password.equals("") && password.length() >= 6) {

                        // s is the raw Editable, so spaces around the number count toward the 11
                        // here.
                        if (s.length() == 11){
                            register_ok_tv.setBackgroundResource(R.mipmap.btn);
                            register_ok_tv.setClickable(true);
                        }else{
                            register_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                            register_ok_tv.setClickable(false);
                        }

                    } else {
                        register_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                        register_ok_tv.setClickable(false);
                    }
                } else {
                    register_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                    register_ok_tv.setClickable(false);
                }
            }
        });

        // Each code edit enables the button when the trimmed phone has at least 11 characters, the
        // trimmed password at least 8 and the code at least one; for example an 11 digit phone,
        // password "abc12345" and code "1" enable it.
        register_code_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = register_phone_edit.getText().toString().trim();
                if (phone != null && !phone.equals("") && phone.length() >= 11) {
                    String password = register_password_edit.getText().toString().trim();
                    if (password != null && !password.equals("") && password.length() >= 8) {
                        if (s.length() != 0){
                            register_ok_tv.setBackgroundResource(R.mipmap.btn);
                            register_ok_tv.setClickable(true);
                        }else{
                            register_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                            register_ok_tv.setClickable(false);
                        }
                    } else {
                        register_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                        register_ok_tv.setClickable(false);
                    }
                } else {
                    register_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                    register_ok_tv.setClickable(false);
                }
            }
        });

        // Each password edit needs a non-empty trimmed code and a trimmed phone of at least 11
        // characters, and counts the password untrimmed, so "abcd123 " with a trailing space
        // reaches 8.
        register_password_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = register_code_edit.getText().toString().trim();
                if (code != null && !code.equals("")) {
                    String phone = register_phone_edit.getText().toString().trim();
                    if (phone != null && !phone.equals("") && phone.length() >= 11) {
                        if (s.length() >= 8){
                            register_ok_tv.setBackgroundResource(R.mipmap.btn);
                            register_ok_tv.setClickable(true);
                        }else{
                            register_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                            register_ok_tv.setClickable(false);
                        }
                    } else {
                        register_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                        register_ok_tv.setClickable(false);
                    }
                } else {
                    register_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                    register_ok_tv.setClickable(false);
                }
            }
        });

        // One dialog per activity; every solved puzzle passes its result string to getCode.
        blockPuzzleDialog = new BlockPuzzleDialog(this);
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String code) {
                getCode(code);

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Stops ticks and onFinish from touching this activity's views once it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public RegisterPresenter obtainPresenter() {
        return new RegisterPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message instead of showing an empty toast.
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(this, message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Values of what other than 0, 2 and 3 fall through and do nothing.
        switch (message.what) {
            case 0:
                ArtUtils.makeText(this, "注册成功");
                finish();
                break;
            case 2:
                // Sends a fresh Message bound to this view together with the key from the
                // launching intent; the login result returns through this same method.
                mPresenter.alipayLogin(Message.obtain(this, "msg"), alipayKey);
                break;
            case 3:
                ArtUtils.makeText(this, "登录成功");
                // The cast requires message.obj to be a UserBean or null for this case; any other
                // type throws ClassCastException.
                LoginUserInfoUtil.setLoginUserInfoBean((UserBean) message.obj);
                // Each event uses its tag string as the payload, and all four are posted before
                // MainActivity starts and this screen finishes.
                EventBus.getDefault().post("upDataUser", "upDataUser");
                EventBus.getDefault().post("jPush", "jPush");
                EventBus.getDefault().post("getGenerateKey", "getGenerateKey");
                EventBus.getDefault().post("CheckOrCode", "CheckOrCode");
                startActivity(new Intent(this , MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.register_back_iv:
                finish();
                break;
            case R.id.register_agreement_tv:
                // Passes title, key and type extras to the agreement screen; this activity stays
                // open underneath.
                startActivity(new Intent(this, UserAgreementActivity.class).putExtra("title","Metro丝路行用户协议").putExtra("key" ,"plant").putExtra("type" ,"userRule"));
                break;
            case R.id.register_ok_tv:
                // Same test as initData, so the button label and the action chosen here always
                // match.
                if (type != null && type.equals("1")){
                    bindMobile();
                }else{
                    register();
                }
                break;
            case R.id.register_code_tv:
                // Unlike the watchers, this check uses the untrimmed text and needs exactly 11
                // characters before the puzzle opens; otherwise it shows one of two toasts and
                // stops.
                String phone = register_phone_edit.getText().toString();
                if (phone != null && !phone.equals("")){
                    if (phone.length() == 11){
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

    /**
     * Created in initListener; its result listener is the only caller of getCode.
     */
    private BlockPuzzleDialog blockPuzzleDialog;
    private CountDownTimer countDownTimer;
    private void getCode(String code) {

        String phone = register_phone_edit.getText().toString();
        // The phone is read when the puzzle result arrives, and the countdown starts right after
        // this call, without waiting for the presenter's reply.
        mPresenter.code(Message.obtain(this, "msg"), phone, "1",code);

        // 60000 ms total in 1000 ms ticks, so the label counts down in whole seconds. Each call
        // starts a new timer, and the latest is cancelled in onDestroy.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: a tick with 59500 ms left shows 59 plus the seconds suffix, because
                // integer division truncates.
                if (!isFinishing()) {
                    register_code_tv.setClickable(false);
                    register_code_tv.setText(millisUntilFinished / 1000 + "秒");
                }
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the button, but only while the activity is not
                // finishing.
                if (!isFinishing()) {
                    register_code_tv.setText("重新获取");
                    register_code_tv.setClickable(true);
                }
            }
        }.start();

    }

    /**
     * Checks in order: phone present, phone exactly 11 characters, password present,
     * SystemManager.checkPassword, code present. The first failure shows a toast and stops; only
     * when all pass is the presenter's register called, with the untrimmed values.
     */
    private void register() {

        String phone = register_phone_edit.getText().toString();
        String password = register_password_edit.getText().toString();
        String code = register_code_edit.getText().toString();

        if (phone != null && !phone.equals("")) {
            if (phone.length() == 11){
                if (password != null && !password.equals("")) {
                    if (SystemManager.checkPassword(password)) {
                        if (code != null && !code.equals("")) {
                            mPresenter.register(Message.obtain(this, "msg"), phone, password, code);
                        } else {
                            ArtUtils.makeText(this, "请输入验证码");
                        }
                    } else {
                        ArtUtils.makeText(this, "请输入8至18位的数字和字母密码");
                    }
                } else {
                    ArtUtils.makeText(this, "请输入密码");
                }
            }else{
                ArtUtils.makeText(this, "请输入正确的手机号码");
            }
        } else {
            ArtUtils.makeText(this, "请输入手机号码");
        }

    }

    /**
     * Runs the same check chain as register but submits to the presenter's bindMobile, adding the
     * alipayKey taken from the intent.
     */
    private void bindMobile(){

        String phone = register_phone_edit.getText().toString();
        String password = register_password_edit.getText().toString();
        String code = register_code_edit.getText().toString();

        if (phone != null && !phone.equals("")) {
            if (phone.length() == 11){
                if (password != null && !password.equals("")) {
                    if (SystemManager.checkPassword(password)) {
                        if (code != null && !code.equals("")) {
                            mPresenter.bindMobile(Message.obtain(this, "msg"), phone, password, code ,alipayKey);
                        } else {
                            ArtUtils.makeText(this, "请输入验证码");
                        }
                    } else {
                        ArtUtils.makeText(this, "请输入8至18位的数字和字母密码");
                    }
                } else {
                    ArtUtils.makeText(this, "请输入密码");
                }
            }else{
                ArtUtils.makeText(this, "请输入正确的手机号码");
            }
        } else {
            ArtUtils.makeText(this, "请输入手机号码");
        }

    }

}
