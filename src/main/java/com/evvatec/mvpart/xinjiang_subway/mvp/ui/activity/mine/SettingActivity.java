/*
 * Routes each settings row tap either to another screen or to a dialog. The password and
 * pay-password rows both open PhoneVerificationActivity, differing only in a "type" extra. The two
 * policy rows open UserAgreementActivity with different titles and types. Logout goes through a
 * confirmation dialog, while cache clearing clears at once and shows the result in a dialog. The
 * cache-size label is filled from DataCleanManager in initData and refreshed after clearing.
 * handleMessage reacts to no message code.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.SettingPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.UserAgreementActivity;
import com.evvatec.mvpart.xinjiang_subway.util.DataCleanManager;
import com.evvatec.mvpart.xinjiang_subway.util.LogOutSingleton;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SettingActivity extends FloatingBaseActivity<SettingPresenter> implements IView,View.OnClickListener {
    TextView title_center_text;
    ImageView title_back_img;
    RelativeLayout setting_change_password_rl;
    RelativeLayout setting_set_pay_password_rl;
    RelativeLayout setting_change_phone_rl;
    RelativeLayout setting_clear_cache_rl;
    TextView setting_clear_cache_tv;
    RelativeLayout setting_logout_rl;
    RelativeLayout privacy_policy_rl;
    RelativeLayout privacy_policy_rl_two;
    RelativeLayout apply_cancellation_account;

    /**
     * Holds the latest logout dialog so its button listeners can dismiss it. Each showLogoutDialog
     * call replaces it with a new one.
     */
    AlertDialog dialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public SettingPresenter obtainPresenter() {
        return new SettingPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("设置");
        title_back_img.setVisibility(View.VISIBLE);
        // Any exception while computing the size is only printed, and the label keeps the text the
        // layout gave it.
        try {
            setting_clear_cache_tv.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        setting_change_password_rl.setOnClickListener(this);
        setting_set_pay_password_rl.setOnClickListener(this);
        setting_change_phone_rl.setOnClickListener(this);
        setting_clear_cache_rl.setOnClickListener(this);
        setting_logout_rl.setOnClickListener(this);
        privacy_policy_rl.setOnClickListener(this);
        privacy_policy_rl_two.setOnClickListener(this);
        apply_cancellation_account.setOnClickListener(this);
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
                break;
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
            case R.id.setting_change_password_rl:
                // The two password rows share one verification screen and differ only in the
                // "type" extra: "1" here, "2" for the pay-password row.
                startActivity(new Intent(this,PhoneVerificationActivity.class).putExtra("type","1"));
                break;
            case R.id.setting_set_pay_password_rl:
                startActivity(new Intent(this,PhoneVerificationActivity.class).putExtra("type","2"));
                break;
            case R.id.setting_change_phone_rl:
                startActivity(new Intent(this,AuthenticationActivity.class));
                break;
            case R.id.setting_clear_cache_rl:
                showClearCacheDialog();
                break;
            case R.id.setting_logout_rl:
                showLogoutDialog();
                break;
            case R.id.privacy_policy_rl:
                // Both policy rows pass key "plant" and differ in title and in type: "userRule"
                // for the agreement, "userIntimity" for the privacy policy.
                startActivity(new Intent(this,UserAgreementActivity.class).putExtra("title","Metro丝路行用户协议")
                        .putExtra("key","plant").putExtra("type","userRule"));
                break;
            case R.id.privacy_policy_rl_two:
                startActivity(new Intent(this,UserAgreementActivity.class).putExtra("title","Metro丝路行隐私政策")
                        .putExtra("key","plant").putExtra("type","userIntimity"));
                break;
            case R.id.apply_cancellation_account:
                startActivity(new Intent(this, LogOutUserActivity.class));
                break;
        }
    }

    /**
     * Builds a cancelable dialog from a custom layout. Cancel only dismisses it, while confirm
     * logs out through LogOutSingleton, dismisses the dialog and finishes this screen.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_out_to_app, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        dialog = builder.create();
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout runs before dismiss and finish, so LogOut gets an activity that has not
                // yet been finished.
                LogOutSingleton.getInstance().LogOut(SettingActivity.this);
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * This dialog does not ask for confirmation: the cache is cleared while it is being built, and
     * the dialog only reports the amount. clearAllCache is called once inside the try block and
     * again after the dialog is shown.
     */
    private void showClearCacheDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clear_cache, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView clear_cache_tv = view.findViewById(R.id.clear_cache_tv);
        try {
            // The size is read before clearing, so the dialog shows the amount removed. The
            // settings label is then re-read after clearing to show what is left.
            clear_cache_tv.setText("已清除缓存"+DataCleanManager.getTotalCacheSize(this));
            DataCleanManager.clearAllCache(this);
            setting_clear_cache_tv.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Dialog bottomDialog = builder.create();
        bottomDialog.show();
        DataCleanManager.clearAllCache(this);
    }
}
