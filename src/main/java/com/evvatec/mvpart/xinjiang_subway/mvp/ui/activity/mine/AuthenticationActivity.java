/*
 * Lets the user enter a real name and an ID card number and passes them to
 * AuthenticationPresenter. Two text watchers keep the confirm button's clickability and background
 * in step with whether both fields are non-blank. A click on the button runs cardIsRight, which
 * re-reads and trims both fields, prompts for the first empty one, and otherwise calls the
 * presenter with a Message aimed at this view. The reply comes back through handleMessage, where
 * what 0 opens ChangePhoneNumberActivity. AuthenticationActivity_ViewBinding assigns the four view
 * fields.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.AuthenticationPresenter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class AuthenticationActivity extends FloatingBaseActivity<AuthenticationPresenter> implements IView, View.OnClickListener {


    /**
     * Scratch copies of the last trimmed input; the watchers and cardIsRight overwrite them on
     * each read, so the EditTexts stay the source of truth.
     */
    private String name = "";
    private String id_card = "";
    /**
     * Package-private so AuthenticationActivity_ViewBinding can assign them by id.
     */
    ImageView title_back_img;
    EditText authentication_name_edt;
    EditText authentication_id_card_edt;
    TextView authentication_confirm_tv;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain all four ids that AuthenticationActivity_ViewBinding looks up.
        return R.layout.activity_authentication;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Shows the back arrow, whose click finishes the activity in onClick.
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
    }

    private void initListener() {

        title_back_img.setOnClickListener(this);
        authentication_confirm_tv.setOnClickListener(this);
        // A watcher only sees its own field, so it reads the other field directly. The button is
        // enabled only when the edited field is non-empty and the other field trims to non-empty.
        // Example: name "A" and ID "  " give the btn_wsr background and no clicks.
        authentication_name_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    // Because of trim(), a field holding only spaces counts as empty, the same as
                    // in cardIsRight.
                    id_card = authentication_id_card_edt.getText().toString().trim();
                    if (id_card == null || id_card.equals("")) {
                        authentication_confirm_tv.setClickable(false);
                        authentication_confirm_tv.setBackgroundResource(R.mipmap.btn_wsr);
                    } else {
                        authentication_confirm_tv.setClickable(true);
                        authentication_confirm_tv.setBackgroundResource(R.mipmap.btn);
                    }
                } else {
                    authentication_confirm_tv.setClickable(false);
                    authentication_confirm_tv.setBackgroundResource(R.mipmap.btn_wsr);
                }
            }
        });

        // Mirror of the name watcher, with the two fields' roles swapped.
        authentication_id_card_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    name = authentication_name_edt.getText().toString().trim();
                    if (name == null || name.equals("")) {
                        authentication_confirm_tv.setClickable(false);
                        authentication_confirm_tv.setBackgroundResource(R.mipmap.btn_wsr);
                    } else {
                        authentication_confirm_tv.setClickable(true);
                        authentication_confirm_tv.setBackgroundResource(R.mipmap.btn);
                    }
                } else {
                    authentication_confirm_tv.setClickable(false);
                    authentication_confirm_tv.setBackgroundResource(R.mipmap.btn_wsr);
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }


    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 has a branch; any other code is ignored.
        switch (message.what) {
            case 0:
                Intent intent = new Intent(this, ChangePhoneNumberActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public AuthenticationPresenter obtainPresenter() {
        // Builds the presenter from the app-wide component reached through this context.
        return new AuthenticationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {

        // The back arrow and the confirm button share this listener, so the branch is chosen by
        // view id.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.authentication_confirm_tv:
                cardIsRight();
                break;
        }
    }

    /**
     * Validates again at click time rather than trusting the button state. The name is checked
     * first, so when both fields are empty only the name prompt appears. On success the presenter
     * receives the trimmed name and ID with a Message whose target is this view.
     */
    private void cardIsRight() {
        name = authentication_name_edt.getText().toString().trim();
        id_card = authentication_id_card_edt.getText().toString().trim();
        if (name == null || name.equals("")) {
            ArtUtils.makeText(this, "请填写真实姓名");
        } else {
            if (id_card == null || id_card.equals("")) {
                ArtUtils.makeText(this, "请填写本人身份证号码");
            } else {
                mPresenter.cardIsRight(Message.obtain(this, "msg"), name, id_card);
            }
        }

    }
}
