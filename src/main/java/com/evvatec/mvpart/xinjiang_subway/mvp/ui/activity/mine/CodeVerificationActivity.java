/*
 * Checks an SMS code as the first step of a password change. It shows the logged-in user's mobile
 * through SystemManager.hideMobileNO and sends the code the user types to the presenter, checked
 * against that mobile. On success, handleMessage forwards the same code to ChangePasswordActivity
 * when the type extra is "1", or otherwise to SetPayPasswordActivity along with the type.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.CodeVerificationPresenter;
import com.evvatec.mvpart.xinjiang_subway.tools.SystemManager;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class CodeVerificationActivity extends FloatingBaseActivity<CodeVerificationPresenter> implements IView, View.OnClickListener {

    ImageView title_back_img;
    TextView code_verification_phone_tv;
    TextView code_verification_code_edt;
    /**
     * code keeps the six characters last sent for checking so handleMessage can forward them; type
     * selects the next screen.
     */
    private String code = "";
    private String type = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_code_verification;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The caller must supply the type extra, since getStringExtra returns null when it is
        // missing and handleMessage calls type.equals.
        type = getIntent().getStringExtra("type");
        title_back_img.setVisibility(View.VISIBLE);
        code_verification_phone_tv.setText(SystemManager.hideMobileNO(LoginUserInfoUtil.getLoginUserInfoBean().getMobile()));
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        code_verification_code_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Verify automatically once all six digits are entered
                if (editable.length() == 6) {
                    // Only a length of exactly 6 triggers the check, so deleting and retyping the
                    // last digit sends a fresh request each time the length reaches 6.
                    code = code_verification_code_edt.getText().toString().trim();
                    mPresenter.checkCode(Message.obtain(CodeVerificationActivity.this, "msg"),
                            LoginUserInfoUtil.getLoginUserInfoBean().getMobile(), code);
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

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                ArtUtils.makeText(this, "验证成功");
                if (type.equals("1")) {
                    startActivity(new Intent(CodeVerificationActivity.this, ChangePasswordActivity.class).putExtra("code", code));
                } else {
                    // This screen is not finished after either start, so backing out of the next
                    // screen returns here.
                    startActivity(new Intent(CodeVerificationActivity.this, SetPayPasswordActivity.class)
                            .putExtra("type", type).putExtra("code", code));
                }
                break;
        }
    }

    @Override
    public CodeVerificationPresenter obtainPresenter() {
        return new CodeVerificationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

}
