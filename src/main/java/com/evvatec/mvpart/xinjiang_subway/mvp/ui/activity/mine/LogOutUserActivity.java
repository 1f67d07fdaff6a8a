/*
 * Shows the account-cancellation screen, with a title, an agreement checkbox, a tappable agreement
 * link and a confirm button. The confirm button calls the presenter's closeMobile only when the
 * checkbox is ticked, and it passes a Message that points back at this activity. A reply whose
 * what is 0 is then handled in handleMessage, which closes SettingActivity, runs the shared logout
 * and finishes this screen. The checkbox state also switches the confirm button's background, so
 * the button looks active only while the box is ticked.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.LogOutUserPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.UserAgreementActivity;
import com.evvatec.mvpart.xinjiang_subway.util.LogOutSingleton;
import com.evvatec.mvpart.xinjiang_subway.util.ToastUtil;
import com.evvatec.mvpart.xinjiang_subway.views.ClickableSpanNoUnderline;
import com.evvatec.mvpart.xinjiang_subway.views.OnClickableSpanClickListener;
import com.evvatec.mvpart.xinjiang_subway.widget.SmoothCheckBox;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class LogOutUserActivity extends FloatingBaseActivity<LogOutUserPresenter> implements IView {


    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.ok_tv)
    TextView ok_tv;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.smooth_check)
    SmoothCheckBox smooth_check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_log_out_user;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("申请注销账户");
        title_back_img.setVisibility(View.VISIBLE);
        setSsb();
        smooth_check.setOnCheckedChangeListener((checkBox, isChecked) -> {
            // The image is swapped on every toggle. onClick still checks isChecked itself, because
            // the image alone does not block taps.
            ok_tv.setBackgroundResource(isChecked ? R.mipmap.btn : R.mipmap.btn_wsr);
        });
    }

    /**
     * 设置协议
     */
    private void setSsb() {
        SpannableStringBuilder ssb = new SpannableStringBuilder("我已阅读并同意《注销协议》");
        String serviceAgreement = ssb.toString();
        int color = ContextCompat.getColor(this, R.color.color_3586ff);
        ClickableSpanNoUnderline serviceAgreeSpan = new ClickableSpanNoUnderline("《注销协议》", color, listener);
        // The span starts at the index of the bracketed title and runs six characters, which is
        // the title's length. In this 13-character sentence that covers 7 to 13, so the link ends
        // at the last character.
        ssb.setSpan(serviceAgreeSpan, serviceAgreement.indexOf("《注销协议》"), serviceAgreement.indexOf("《注销协议》") + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_xieyi.setText(ssb);
        // LinkMovementMethod routes taps on the TextView to the span's listener. Without it the
        // link is drawn but cannot be clicked.
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.ok_tv, R.id.title_back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_tv:
                // If the agreement is not ticked, the request stops here with a toast.
                if(!smooth_check.isChecked()){
                    ToastUtil.TextToast(this,"请先勾选协议");
                    return;
                }
                mPresenter.closeMobile(Message.obtain(this, "msg"));
                break;
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    @Override
    public LogOutUserPresenter obtainPresenter() {
        return new LogOutUserPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(this, message);
    }



    /**
     * Field initialisers run when the activity is constructed, so this listener already exists
     * when setSsb passes it to the span. The listener opens UserAgreementActivity with title, key
     * and type extras that select the cancellation agreement.
     */
    private OnClickableSpanClickListener listener = new OnClickableSpanClickListener() {
        @Override
        public void onClick(View clickedSpan, ClickableSpanNoUnderline clickableSpan) {
            startActivity(new Intent(LogOutUserActivity.this, UserAgreementActivity.class)
                    .putExtra("title", "Metro丝路行注销协议")
                    .putExtra("key", "plant")
                    .putExtra("type", "closeRule"));
        }
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // what 0 marks a completed cancellation. SettingActivity is closed along with this
            // screen, so neither stays on the back stack after the shared logout helper runs.
            case 0:
                ActivityUtils.finishActivity(SettingActivity.class);
                ToastUtil.TextToast(this,"注销成功");
                LogOutSingleton.getInstance().LogOut(this);
                finish();
                break;

        }
    }
}
