/*
 * Lets the user set a new login password after a verification code has been checked. The code
 * arrives as an intent extra, and text watchers on the two entry fields enable or disable the
 * confirm button. Confirming sends the login user's mobile, the code and the new password to the
 * presenter. The presenter reports back through handleMessage, where a what of 0 announces the
 * user change on the event bus and opens MainActivity.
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
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.ChangePasswordPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class ChangePasswordActivity extends FloatingBaseActivity<ChangePasswordPresenter> implements IView, View.OnClickListener {

    ImageView title_back_img;
    EditText change_password_input_edt;
    EditText change_password_check_edt;
    TextView change_password_confirm_tv;

    /**
     * password and check_password hold trimmed field text last read by a watcher or by updatePwd;
     * both start empty rather than null.
     */
    private String password = "";
    private String code = "";
    private String check_password = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra leaves code null if the extra is absent, and the value is passed to the
        // presenter unchanged.
        code = getIntent().getStringExtra("code");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        change_password_confirm_tv.setOnClickListener(this);

        // The confirm button is enabled only while both fields have text
        change_password_input_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This watcher also checks the other field, so the button turns on only when both
                // have text; typing "a" here while the confirm field is blank keeps it disabled.
                if (editable.length() != 0) {

                    check_password = change_password_check_edt.getText().toString().trim();
                    if (check_password == null || check_password.equals("")) {
                        change_password_confirm_tv.setBackgroundResource(R.mipmap.btn_wsr);
                        change_password_confirm_tv.setClickable(false);
                    } else {
                        change_password_confirm_tv.setBackgroundResource(R.mipmap.btn);
                        change_password_confirm_tv.setClickable(true);
                    }
                } else {
                    change_password_confirm_tv.setBackgroundResource(R.mipmap.btn_wsr);
                    change_password_confirm_tv.setClickable(false);
                }
            }
        });
        change_password_check_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the first watcher, checked from the confirm field: the password
                // field must also be non-blank.
                if (editable.length() != 0) {
                    password = change_password_input_edt.getText().toString().trim();
                    if (password == null || password.equals("")) {
                        change_password_confirm_tv.setBackgroundResource(R.mipmap.btn_wsr);
                        change_password_confirm_tv.setClickable(false);
                    } else {
                        change_password_confirm_tv.setBackgroundResource(R.mipmap.btn);
                        change_password_confirm_tv.setClickable(true);
                    }
                } else {
                    change_password_confirm_tv.setBackgroundResource(R.mipmap.btn_wsr);
                    change_password_confirm_tv.setClickable(false);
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
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Only what 0, the success case, is handled; any other value is ignored.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                ArtUtils.makeText(this, "修改密码成功");
                // Posts the string "upDataUser" under the tag "upDataUser", so subscribers
                // registered for that tag can refresh the user data.
                EventBus.getDefault().post("upDataUser","upDataUser");
                // Opens MainActivity and then finishes this screen.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public ChangePasswordPresenter obtainPresenter() {
        return new ChangePasswordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.change_password_confirm_tv://确认
                updatePwd();
                break;
        }
    }

    /**
     * Re-reads and validates both fields on every click instead of relying on the button's
     * clickable state. It checks in order that the password is present, the confirmation is
     * present and the two are equal; "abc" and "abd" stop at the mismatch toast and nothing is
     * sent.
     */
    private void updatePwd() {
        password = change_password_input_edt.getText().toString().trim();
        check_password = change_password_check_edt.getText().toString().trim();
        if (password != null && !password.equals("")) {
            if (check_password != null && !check_password.equals("")) {
                if(!check_password.equals(password)){
                    ArtUtils.makeText(this, "两次填写的密码不一致");
                    return;
                }
                // The mobile comes from the stored login info, not from this screen, so that info
                // must be present when the user confirms.
                mPresenter.updatePwd(Message.obtain(this, "msg"),
                        LoginUserInfoUtil.getLoginUserInfoBean().getMobile(), code, password);
            } else {
                ArtUtils.makeText(this, "请确认密码");
            }

        } else {
            ArtUtils.makeText(this, "请填写密码");
        }
    }

}
