/*
 * Shows a user's verification record: real name, ID number, the kind of extra document and two
 * uploaded images with their review state. initData asks the presenter for the record, and
 * handleMessage receives it as code 0, stores it in userAuth and calls setData to fill the views.
 * onRestart asks again when logged in, so the page refreshes after the user comes back, for
 * example from RecertificationActivity, which the re-upload button opens with the current
 * userAuth.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserAuthBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.CertificationInformationPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 认证信息页
 */

public class CertificationInformationActivity extends FloatingBaseActivity<CertificationInformationPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.certification_information_other_ll)
    LinearLayout certification_information_other_ll;
    @BindView(R.id.certification_information_name_tv)
    TextView certification_information_name_tv;
    @BindView(R.id.certification_information_id_card_tv)
    TextView certification_information_id_card_tv;
    @BindView(R.id.certification_information_document_tv)
    TextView certification_information_document_tv;
    @BindView(R.id.certification_information_img_iv)
    RoundAngleImageView certification_information_img_iv;
    @BindView(R.id.certification_information_photo_iv)
    RoundAngleImageView certification_information_photo_iv;
    @BindView(R.id.certification_information_other_re_upload_tv)
    TextView certification_information_other_re_upload_tv;
    @BindView(R.id.certification_information_img_status_tv)
    TextView certification_information_img_status_tv;
    @BindView(R.id.certification_information_photo_status_tv)
    TextView certification_information_photo_status_tv;
    @BindView(R.id.certification_info_type)
    TextView certification_info_type;
    /**
     * Last record received from the presenter; null until the first code-0 reply and replaced on
     * each later one.
     */
    private UserAuthBean userAuth;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_certification_information;
    }

    @Override
    public CertificationInformationPresenter obtainPresenter() {
        return new CertificationInformationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("认证信息");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
        // The reply arrives through handleMessage with code 0; until then the views keep their
        // layout defaults.
        mPresenter.userAuth(Message.obtain(this, "msg"));
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        certification_information_other_re_upload_tv.setOnClickListener(this);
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
     * Requires userAuth to be set; getAuthType() and getStatus() are dereferenced, so both must be
     * non-null.
     */
    private void setData() {
        certification_information_name_tv.setText(userAuth.getRealName());
        certification_information_id_card_tv.setText(userAuth.getIdCard());
//   1.学生证2.军官证3.残疾证4.老年卡
        if (userAuth.getAuthType().equals("0")) {//当只有实名认证没有进行学生证认证的时候，只有实名认证信息
            certification_information_other_ll.setVisibility(View.GONE);
        } else {
            certification_information_other_ll.setVisibility(View.VISIBLE);
        }
        // Any type other than "0" shows the extra block; a type outside 1 to 4, for example "5",
        // shows it but leaves the document label with whatever text it had before.
        switch (userAuth.getAuthType()) {
            case "1":
                certification_information_document_tv.setText("学生证");
                break;
            case "2":
                certification_information_document_tv.setText("军官证");
                break;
            case "3":
                certification_information_document_tv.setText("残疾证");
                break;
            case "4":
                certification_information_document_tv.setText("老年卡");
                break;
        }
//        0.待审核1.审核通过2.审核不通过 3.审核过期
        switch (userAuth.getStatus()) {
            case "0":
                certification_information_img_status_tv.setVisibility(View.VISIBLE);
                certification_information_photo_status_tv.setVisibility(View.VISIBLE);
                certification_information_img_status_tv.setText("认证中...");
                certification_information_photo_status_tv.setText("认证中...");
                break;
            case "1":
                certification_information_img_status_tv.setVisibility(View.GONE);
                certification_information_photo_status_tv.setVisibility(View.GONE);
                break;
            case "2":
                certification_information_img_status_tv.setVisibility(View.VISIBLE);
                certification_information_photo_status_tv.setVisibility(View.VISIBLE);
                certification_information_img_status_tv.setText("认证失败");
                certification_information_photo_status_tv.setText("认证失败");
                break;
            case "3":
                certification_information_img_status_tv.setVisibility(View.VISIBLE);
                certification_information_photo_status_tv.setVisibility(View.VISIBLE);
                certification_information_img_status_tv.setText("已过期");
                certification_information_photo_status_tv.setText("已过期");

                break;
        }
        // Both images use the same centre-crop request; the default icon shows while loading and
        // also when the address fails or is null, since Glide falls back to the error drawable for
        // a null model when no fallback is set.
        Glide.with(this).load(userAuth.getCardImg()).
                apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_pic_default)
                        .error(R.mipmap.icon_pic_default)).into(certification_information_img_iv);
        Glide.with(this).load(userAuth.getCardPhoto()).
                apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_pic_default)
                        .error(R.mipmap.icon_pic_default)).into(certification_information_photo_iv);
    }


    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // The cast assumes the presenter puts a UserAuthBean in obj for code 0; other
                // codes are passed over.
                userAuth = (UserAuthBean) message.obj;
                setData();
                break;

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                this.finish();
                break;
            case R.id.certification_information_other_re_upload_tv:
                // Passes the current record to RecertificationActivity under "userAuth"; if tapped
                // before the first reply, the extra is null.
                startActivity(new Intent(this, RecertificationActivity.class).putExtra("userAuth", userAuth));
                break;

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the activity returns from the stopped state, so the shown record is
        // refreshed; nothing is requested when the user is logged out.
        if (LoginUserInfoUtil.isLogin()) {
            mPresenter.userAuth(Message.obtain(this, "msg"));
        }
    }
}
