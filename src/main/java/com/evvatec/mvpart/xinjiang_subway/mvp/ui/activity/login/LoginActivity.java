/*
 * Runs the login screen, which offers three ways in: phone and password, phone and a six-digit SMS
 * code, or Alipay authorization. The method checkbox flips isPassword, which the three text
 * watchers and the confirm button all read. The watchers enable login_ok_tv only when the phone
 * has 11 characters and the active credential fits. Requesting a code first shows
 * BlockPuzzleDialog; its token feeds getCode, which sends the request and starts a 60-second
 * resend countdown. Presenter replies arrive in handleMessage keyed by what: login replies go to
 * login_success, while an auth-info reply starts AuthTask on a worker thread whose result comes
 * back through mHandler to the presenter.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.BaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AuthResult;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UrlBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.login.LoginPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.UserAgreementActivity;
import com.evvatec.mvpart.xinjiang_subway.widget.BlockPuzzleDialog;

import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class LoginActivity extends BaseActivity<LoginPresenter> implements IView, View.OnClickListener {

    ImageView login_back_iv;
    EditText login_phone_edit;
    LinearLayout login_code_ll;
    TextView login_code_tv;
    EditText login_code_edit;
    EditText login_password_edit;
    CheckBox login_method_check;
    TextView login_forget_tv;
    TextView login_ok_tv;
    TextView login_register_tv;
    TextView login_register_agreement_tv;
    ImageView login_alipay_iv;


    /**
     * Created once in initListener. Its result listener is the only path from the puzzle to
     * getCode.
     */
    private BlockPuzzleDialog blockPuzzleDialog;
    /**
     * Holds the most recently started countdown so that onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * True in password mode and false in code mode. It starts true and changes only in the
     * checkbox listener. It decides which edit the watchers check and whether the confirm button
     * calls login or codeLogin.
     */
    private boolean isPassword=true;
    /**
     * Empty until a successful Alipay authorization stores the user id here; alipayLogin passes it
     * on to RegisterActivity.
     */
    private String alipayKey="";

    @Override
    public void initData(Bundle savedInstanceState) {
        initListener();
        // Must come after initListener, because setOnClickListener marks a view clickable and
        // would undo an earlier disable. The button then stays off until a watcher finds valid
        // input.
        login_ok_tv.setClickable(false);

    }
    private void initListener() {
        login_back_iv.setOnClickListener(this);
        login_code_tv.setOnClickListener(this);
        login_forget_tv.setOnClickListener(this);
        login_ok_tv.setOnClickListener(this);
        login_register_tv.setOnClickListener(this);
        login_register_agreement_tv.setOnClickListener(this);
        login_alipay_iv.setOnClickListener(this);
        login_method_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means code login: the code row and code edit are shown, the password
                // edit is hidden, and the box is relabelled with the name of the other mode.
                if (isChecked){
                    // 验证码登录
                    isPassword=false;
                    login_code_ll.setVisibility(View.VISIBLE);
                    login_code_edit.setVisibility(View.VISIBLE);
                    login_password_edit.setVisibility(View.GONE);
                    login_method_check.setText("密码登录");
                }else{
                    // 密码登录
                    isPassword=true;
                    login_code_ll.setVisibility(View.GONE);
                    login_code_edit.setVisibility(View.GONE);
                    login_password_edit.setVisibility(View.VISIBLE);
                    login_method_check.setText("验证码登录");
                }
            }
        });


        login_phone_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With an 11-character phone, password mode enables the button for a trimmed
                // password of 6 or more characters, so "abc1234" (7) turns it on. Code mode needs
                // exactly 6, so "12345" leaves it off. Any other phone length disables the button
                // whatever the credential.
                if (s.length()==11){
                    String pass=isPassword?login_password_edit.getText().toString().trim():login_code_edit.getText().toString().trim();
                    if (isPassword?pass.length()>=6:pass.length()==6){
                            login_ok_tv.setBackgroundResource(R.mipmap.btn);
                            login_ok_tv.setClickable(true);

                    }else{
                        login_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                        login_ok_tv.setClickable(false);

                    }
                }else{
                    login_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                    login_ok_tv.setClickable(false);
                }

            }
        });
        login_password_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Acts only in password mode: it needs the trimmed phone at 11 characters and the
                // password at 6 or more. In code mode the code watcher decides the button state
                // instead.
                if (isPassword){
                    if (login_phone_edit.getText().toString().trim().length()==11){
                        if (s.length()>=6){
                            login_ok_tv.setBackgroundResource(R.mipmap.btn);
                            login_ok_tv.setClickable(true);

                        }else{
                            login_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                            login_ok_tv.setClickable(false);

                        }
                    }else{
                        login_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                        login_ok_tv.setClickable(false);
                    }
                }
            }
        });
        login_code_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the password watcher for code mode. The code must be exactly 6
                // characters, so a seventh keystroke turns the button off again.
                if (!isPassword){
                    if (login_phone_edit.getText().toString().trim().length()==11){
                        if (s.length()==6){
                            login_ok_tv.setBackgroundResource(R.mipmap.btn);
                            login_ok_tv.setClickable(true);

                        }else{
                            login_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                            login_ok_tv.setClickable(false);

                        }
                    }else{
                        login_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                        login_ok_tv.setClickable(false);
                    }
                }
            }
        });
        blockPuzzleDialog=new BlockPuzzleDialog(this);
        // The token the puzzle hands back goes straight into getCode, which sends it along with
        // the phone.
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String token) {
                // 获取验证码
                getCode(token);
            }
        });
    }




    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so that no later tick or finish callback updates
        // login_code_tv on a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public LoginPresenter obtainPresenter() {
        return new LoginPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {


        return R.layout.activity_login;
    }




    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message before any toast is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(this,message);
    }

    @Override
    public void handleMessage(me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        // Codes 0, 1 and 2 each carry a UserBean and log the user in; only code 0 also copies the
        // real-name flag. Code 4 carries a UrlBean whose url is the auth info handed to AuthTask.
        // Code 600 opens phone binding, the same as the bindMobile event.
        switch (message.what) {
            case 0:
                login_success((UserBean) message.obj,true);
                break;
            case 4:
                aliLogin(((UrlBean) message.obj).getUrl());
                break;
            case 1:
            case 2:
                login_success((UserBean) message.obj,false);
                break;
            case 600:
                alipayLogin("");
                break;
        }
    }

    /**
     * Shows a toast, saves the user through LoginUserInfoUtil, and posts four tagged string
     * events. It then opens the main screen and finishes, so pressing back does not return to
     * login. When auth is true, the value from getHas_auth is passed to setHasAuth before saving.
     */
    private void login_success(UserBean userBean,boolean auth) {
        ArtUtils.makeText(this,"登录成功");
        // 登录成功是否实名认证
        if (auth){
            userBean.setHasAuth(userBean.getHas_auth());
        }
        LoginUserInfoUtil.setLoginUserInfoBean(userBean);
        // The user is saved before these posts, so any subscriber that reads it on one of these
        // tags sees the new login.
        EventBus.getDefault().post("upDataUser","upDataUser");
        EventBus.getDefault().post("jPush","jPush");
        EventBus.getDefault().post("getGenerateKey","getGenerateKey");
        EventBus.getDefault().post("CheckOrCode","CheckOrCode");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_back_iv:
                // 返回到首页
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.login_code_tv:
                // Checks for an empty phone first and then for length 11. A blank entry gets the
                // enter-number toast and a 10-digit entry gets the correct-number toast; only a
                // passing number shows the puzzle.
                String phone=login_phone_edit.getText().toString();
                if (phone==null||phone.equals("")){
                    ArtUtils.makeText(this,"请输入手机号码");
                    return;
                }
                if (phone.length()!=11){
                    ArtUtils.makeText(this,"请输入正确的手机号码");
                    return;
                }
                // 获取验证码
                blockPuzzleDialog.show();
                break;
            case R.id.login_forget_tv:
                // 忘记密码
                startActivity(new Intent(this,RetrievePasswordActivity.class));
                break;
            case R.id.login_ok_tv:
                // 登录
                if (isPassword){
                    // 密码登录
                    login();
                }else{
                    // 验证码登录
                    codeLogin();
                }
                break;
            case R.id.login_register_tv:
                // 注册
                startActivity(new Intent(this,RegisterActivity.class));
                break;
            case R.id.login_register_agreement_tv:
                // 跳转用户协议
                startActivity(new Intent(this,UserAgreementActivity.class)
                        .putExtra("title","Metro丝路行用户协议")
                        .putExtra("key","plant")
                        .putExtra("type","userRule"));
                break;
            case R.id.login_alipay_iv:
                // 支付宝登录
                mPresenter.aliLoginAuthSign(me.jessyan.art.mvp.Message.obtain(this, "msg"));

                break;
        }
    }
    /**
     * Checks, in order, for an empty phone, a phone length other than 11, and an empty password,
     * stopping at the first failure with its toast. For example, an 11-digit phone with a blank
     * password gives the enter-password toast and sends no request.
     */
    private void login() {
        String phone=login_phone_edit.getText().toString().trim();
        String password=login_password_edit.getText().toString().trim();
        if (phone==null||phone.equals("")){
            ArtUtils.makeText(this,"请输入手机号码");
            return;
        }
        if (phone.length()!=11){
            ArtUtils.makeText(this,"请输入正确的手机号码");
            return;
        }
        if (password==null||password.equals("")){
            ArtUtils.makeText(this,"请输入密码");
            return;
        }
        mPresenter.login(me.jessyan.art.mvp.Message.obtain(this,"msg"),phone,password);
    }
    /**
     * Reached only from the puzzle listener. It sends the phone, type "1" and the token to the
     * presenter, then replaces countDownTimer with a new 60-second timer that ticks every second.
     */
    private void getCode(String token) {
        String phone=login_phone_edit.getText().toString();
        // 向后台发送获取验证码的请求
        mPresenter.code(me.jessyan.art.mvp.Message.obtain(this,"msg"),phone,"1",token);
        countDownTimer = new CountDownTimer(60000L,1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division turns 59980 ms into "59秒". The button is kept unclickable so no
                // second code can be requested during the countdown. Once the activity is
                // finishing, the guard skips the update.
                if (!isFinishing()){
                    login_code_tv.setClickable(false);
                    login_code_tv.setText(millisUntilFinished/1000+"秒");
                }
            }

            @Override
            public void onFinish() {
                // Restores the label and clickability so a new code can be requested, unless the
                // activity is already finishing.
                if (!isFinishing()){
                    login_code_tv.setText("重新获取");
                    login_code_tv.setClickable(true);
                }
            }
        }.start();
    }
    /**
     * Runs the same phone checks as login, then requires a non-empty code of exactly 6 characters;
     * for example, "12345" stops with the correct-code toast.
     */
    private void codeLogin() {
        String phone=login_phone_edit.getText().toString().trim();
        String code=login_code_edit.getText().toString().trim();
        if (phone==null||phone.equals("")){
            ArtUtils.makeText(this,"请输入手机号码");
            return;
        }
        if (phone.length()!=11){
            ArtUtils.makeText(this,"请输入正确的手机号码");
            return;
        }
        if (code==null||code.equals("")){
            ArtUtils.makeText(this,"请输入验证码");
            return;
        }
        if (code.length()!=6){
            ArtUtils.makeText(this,"请输入正确的验证码");
            return;
        }
        mPresenter.codeLogin(me.jessyan.art.mvp.Message.obtain(this,"msg"),phone,code);

    }

    /**
     * EventBus calls this for events posted with the tag bindMobile, and handleMessage calls it
     * directly for code 600. The string argument is never read. RegisterActivity opens in type "1"
     * with alipayKey, which stays empty until an authorization succeeds.
     */
    @Subscriber(tag = "bindMobile")
    private void alipayLogin(String str) {
        // 跳转绑定手机号
        startActivity(new Intent(this,RegisterActivity.class)
                .putExtra("type","1")
                .putExtra("alipayKey",alipayKey));

    }
    /**
     * authV2 blocks until the user finishes authorizing, so it runs on a new thread. The result
     * map is sent to mHandler as what 291 so that it is handled on the main thread.
     */
    private void aliLogin(String alipay_sdk_auth_info) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(LoginActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(alipay_sdk_auth_info, true);
                Message msg = new Message();
                msg.what = 291;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用授权
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }









    @Override
    public void onBackPressed() {
        // Back opens the main screen. super is not called, so this screen is not finished by the
        // back press.
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * activity, which is the main thread, so handleMessage may touch views and the presenter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        alipayKey=authResult.getUserId();
                        if (mPresenter!=null){
                            mPresenter.alipayLogin(me.jessyan.art.mvp.Message.obtain(LoginActivity.this,"msg"),alipayKey);
                        }
                    } else {
                        // 其他状态值则为授权失败
                        if (TextUtils.isEmpty(authResult.getAuthCode())){
                            ArtUtils.makeText(LoginActivity.this,"授权取消");
                        }else{
                            ArtUtils.makeText(LoginActivity.this, String.format("授权失败" + "_" + "authCode:%s", authResult.getAuthCode()));
                        }
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };
}
