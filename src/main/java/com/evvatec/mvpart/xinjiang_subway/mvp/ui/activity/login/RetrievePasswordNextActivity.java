/*
 * Second step of a password reset: takes the mobile number and code passed in the launch intent,
 * collects a new password twice, and sends all three to the presenter's findPassword. Two text
 * watchers keep the confirm button clickable only while both fields hold at least 8 characters.
 * findPassword then checks that neither field is empty and that they match. A what-0 reply in
 * handleMessage shows a success toast and opens LoginActivity.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.BaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.login.RetrievePasswordNextPresenter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class RetrievePasswordNextActivity extends BaseActivity<RetrievePasswordNextPresenter> implements IView,View.OnClickListener {

    @BindView(R.id.retrieve_password_next_back_iv)
    ImageView retrieve_password_next_back_iv;

    @BindView(R.id.retrieve_password_next_password_edit)
    EditText retrieve_password_next_password_edit;

    @BindView(R.id.retrieve_password_next_password2_edit)
    EditText retrieve_password_next_password2_edit;

    @BindView(R.id.retrieve_password_next_ok_tv)
    TextView retrieve_password_next_ok_tv;

    /**
     * These defaults are replaced in initData by the intent extras, which are null when an extra
     * is absent.
     */
    private String mobile ="";
    private String code ="";
    private String password ="";
    private String check_password ="";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_retrieve_password_next;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");

        initListener();
        // setOnClickListener makes a view clickable, so this must come after initListener for the
        // button to start disabled.
        retrieve_password_next_ok_tv.setClickable(false);
    }

    private void initListener(){

        retrieve_password_next_back_iv.setOnClickListener(this);
        retrieve_password_next_ok_tv.setOnClickListener(this);

        // Each watcher checks the other field trimmed and its own field untrimmed. For example,
        // with the other field holding eight letters and this one holding seven, the button stays
        // disabled until an eighth character is typed.
        retrieve_password_next_password_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Reads the other field, since editable already holds this one.
                String password = retrieve_password_next_password2_edit.getText().toString().trim();

                if(password == null || password.equals("") || password.length() < 8){
                    // A short or empty other field disables the button whatever this field holds.
                    retrieve_password_next_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                    retrieve_password_next_ok_tv.setClickable(false);

                    return;
                }

                // The untrimmed length is used here, so spaces count toward the 8 for the field
                // being edited.
                if(editable.length() >=8){

                    retrieve_password_next_ok_tv.setBackgroundResource(R.mipmap.btn);
                    retrieve_password_next_ok_tv.setClickable(true);
                }else{

                    retrieve_password_next_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                    retrieve_password_next_ok_tv.setClickable(false);
                }

            }
        });
        // Mirror of the first watcher with the two fields swapped, so editing either field
        // re-evaluates the same rule.
        retrieve_password_next_password2_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String password = retrieve_password_next_password_edit.getText().toString().trim();

                if(password == null || password.equals("") || password.length() < 8){
                    retrieve_password_next_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                    retrieve_password_next_ok_tv.setClickable(false);

                    return;
                }

                if(editable.length() >=8){

                    retrieve_password_next_ok_tv.setBackgroundResource(R.mipmap.btn);
                    retrieve_password_next_ok_tv.setClickable(true);
                }else{

                    retrieve_password_next_ok_tv.setBackgroundResource(R.mipmap.btn_wsr);
                    retrieve_password_next_ok_tv.setClickable(false);
                }
            }
        });
    }

    @Override
    public RetrievePasswordNextPresenter obtainPresenter() {
        return new RetrievePasswordNextPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        // A null message fails here with an exception before the snackbar call is reached.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);

        // Only what 0 is acted on; other codes are ignored.
        switch (message.what) {
            case 0:
                ArtUtils.makeText(RetrievePasswordNextActivity.this, "修改成功");
                Intent intent = new Intent(RetrievePasswordNextActivity.this, LoginActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.retrieve_password_next_back_iv:
                finish();
                break;

            case R.id.retrieve_password_next_ok_tv:
                findPassword();

                break;
            default:
                break;
        }
    }

    private void findPassword(){

        // Trimmed text is what gets compared and sent, so leading and trailing spaces are dropped
        // from the new password.
        password = retrieve_password_next_password_edit.getText().toString().trim();
        check_password = retrieve_password_next_password2_edit.getText().toString().trim();

        if(password == null || password.equals("")){
            ArtUtils.makeText(RetrievePasswordNextActivity.this, "请输入密码");
            return;
        }
        if(check_password == null || check_password.equals("")){
            ArtUtils.makeText(RetrievePasswordNextActivity.this, "请确认密码");
            return;
        }

        // The 8-character minimum is not checked again here; only the button's clickable state set
        // by the watchers enforces it.
        if(!check_password.equals(password)){
            ArtUtils.makeText(RetrievePasswordNextActivity.this, "两次输入的密码不一致");
            return;
        }

        // mobile and code are passed exactly as read from the launch intent, so either may be null
        // if the extra was missing.
        mPresenter.findPassword(Message.obtain(this, "msg"),mobile,code,password);
    }
}
