/*
 * Collects a new payment password twice and sends it to the presenter along with the logged-in
 * user's mobile number and the verification code from the launching intent. The two text watchers
 * keep the confirm button disabled until both fields hold text. setPayPwd then checks that both
 * values are non-empty and equal. The presenter answers through handleMessage, where what 0 is
 * success. On success a user-refresh event is posted on EventBus, the next screen is chosen from
 * the "type" extra, and this screen finishes. The view fields are assigned by
 * SetPayPasswordActivity_ViewBinding.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.SetPayPasswordPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class SetPayPasswordActivity extends FloatingBaseActivity<SetPayPasswordPresenter> implements IView, View.OnClickListener {

    ImageView title_back_img;
    TextView set_pay_password_phone_tv;
    EditText set_pay_password_input_edt;
    EditText set_pay_password_check_edt;
    TextView set_pay_password_confirm_tv;

    /**
     * Both are read from the launching intent in initData. "code" is passed unchanged to the
     * presenter, and "type" picks the screen opened after success.
     */
    private String type = "";
    private String password = "";
    private String code = "";

    /**
     * password and check_password are overwritten from the EditTexts by the watchers and by
     * setPayPwd, so they hold the last trimmed value read, not a live one.
     */
    private String check_password = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_pay_password;
    }

    @Override
    public SetPayPasswordPresenter obtainPresenter() {
        return new SetPayPasswordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default set on the field.
        type = getIntent().getStringExtra("type");
        code = getIntent().getStringExtra("code");
        title_back_img.setVisibility(View.VISIBLE);
        // The prompt shows the logged-in user's mobile number as masked by
        // SystemManager.hideMobileNO, calling getMobile directly on the stored user bean.
        set_pay_password_phone_tv.setText("请为"+ SystemManager.hideMobileNO(LoginUserInfoUtil.getLoginUserInfoBean().getMobile())+"设置6位数字支付密码");
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        set_pay_password_confirm_tv.setOnClickListener(this);
        // The two watchers mirror each other: each reacts to its own field and reads the other.
        // The edited field is tested untrimmed and the other trimmed. So typing spaces alone into
        // one field still enables the button when the other holds "1", but spaces alone in the
        // other field keep it disabled.
        set_pay_password_input_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    check_password = set_pay_password_check_edt.getText().toString().trim();
                    if (check_password == null || check_password.equals("")){
                        // The btn_wsr background paired with setClickable(false) is the disabled
                        // look. Every branch sets both together so the look and the behaviour stay
                        // in step.
                        set_pay_password_confirm_tv.setBackgroundResource(R.mipmap.btn_wsr);
                        set_pay_password_confirm_tv.setClickable(false);
                    }else {
                        set_pay_password_confirm_tv.setBackgroundResource(R.mipmap.btn);
                        set_pay_password_confirm_tv.setClickable(true);
                    }

                } else {
                    set_pay_password_confirm_tv.setBackgroundResource(R.mipmap.btn_wsr);
                    set_pay_password_confirm_tv.setClickable(false);
                }
            }
        });
        set_pay_password_check_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    password = set_pay_password_input_edt.getText().toString().trim();
                    if (password == null || password.equals("")){
                        set_pay_password_confirm_tv.setBackgroundResource(R.mipmap.btn_wsr);
                        set_pay_password_confirm_tv.setClickable(false);
                    }else {
                        set_pay_password_confirm_tv.setBackgroundResource(R.mipmap.btn);
                        set_pay_password_confirm_tv.setClickable(true);
                    }
                } else {
                    set_pay_password_confirm_tv.setBackgroundResource(R.mipmap.btn_wsr);
                    set_pay_password_confirm_tv.setClickable(false);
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
    public void showMessage(String message) {
        // checkNotNull throws NullPointerException on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Case 0 has no break and runs on into case 1, which only breaks, so the success path ends
        // there.
        switch (message.what) {
            case 0:
                ArtUtils.makeText(SetPayPasswordActivity.this, "设置支付密码成功");
                // Posts the string "upDataUser" under the tag "upDataUser" so EventBus subscribers
                // to that tag can reload user data.
                EventBus.getDefault().post("upDataUser", "upDataUser");
                // Only the exact value "2" leads to MainActivity. Any other value, including the
                // empty default, opens OrderDetailsActivity.
                if (type.equals("2")){
                    startActivity(new Intent(this,MainActivity.class));
                }else {
                    startActivity(new Intent(this,OrderDetailsActivity.class));
                }
                finish();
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
            case R.id.set_pay_password_confirm_tv:
                setPayPwd();
                break;
        }
    }

    /**
     * Checks run in a fixed order: empty password, then empty confirmation, then mismatch. Each
     * failure shows its own toast and sends nothing. For example, "123456"/"123456" is sent, while
     * "123456"/"12345" gets the mismatch toast.
     */
    private void setPayPwd() {
        password = set_pay_password_input_edt.getText().toString().trim();
        check_password = set_pay_password_check_edt.getText().toString().trim();
        if (password != null && !password.equals("")){
            if (check_password != null && !check_password.equals("")){
                if (check_password.equals(password)){
                    // Message.obtain binds the reply to this view, so the presenter's result
                    // returns through handleMessage.
                    mPresenter.setPayPwd(Message.obtain(this, "msg"),LoginUserInfoUtil.getLoginUserInfoBean().getMobile(),code,password);
                }else {
                    ArtUtils.makeText(this,"两次填写的密码不一致");
                }
            }else {
                ArtUtils.makeText(this,"请确认密码");
            }
        }else {
            ArtUtils.makeText(this,"请填写密码");
        }
    }
}
