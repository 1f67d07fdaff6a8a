/*
 * Shows and edits the signed-in user's profile: phone, name, avatar and real-name status, read
 * from LoginUserInfoUtil's stored user. initData asks the presenter for the auth record, and
 * replies come back to handleMessage by what code. Code 2 stores the record and refreshes the
 * view, code 0 carries the server path of an uploaded avatar, and code 1 confirms a saved update.
 * Picking an avatar goes through PictureSelector to onActivityResult, which previews the local
 * file and starts the upload. Save sends the current name with imagePath, which changes only when
 * the upload reply arrives.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PicBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserAuthBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.PersonalInformationPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.VerifiedActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 个人信息
 */

public class PersonalInformationActivity extends FloatingBaseActivity<PersonalInformationPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.personal_info_name)
    EditText personal_info_name;
    @BindView(R.id.personal_information_phone_tv)
    TextView personal_information_phone_tv;
    @BindView(R.id.personal_info_portrait)
    CircleImageView personal_info_portrait;
    @BindView(R.id.personal_information_certification_tv)
    TextView personal_information_certification_tv;
    @BindView(R.id.personal_information_certification_rl)
    RelativeLayout personal_information_certification_rl;
    /**
     * Auth record from the what 2 reply, null until then. While it is null, tapping the
     * certification row as an authenticated user opens nothing.
     */
    private UserAuthBean userAuth;
    /**
     * Local path of the last picked image, used only for the preview and as the upload source.
     */
    private String portraitFilePath;
    /**
     * Avatar path sent on save. It starts as the stored user's avatar and becomes the server save
     * path once an upload reply arrives.
     */
    private String imagePath = "";
    private String name = "";
    /**
     * Dialog shown while an avatar uploads. The upload reply, any showMessage call and a
     * loadCancel event each cancel it. It can be dismissed with back but not by touching outside.
     */
    private LoadingDailog loading;
    private boolean editableFieldsFilled = false;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_personal_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("个人信息");
        title_right_text.setText("保存");
        title_right_text.setTextColor(Color.parseColor("#3686ff"));
        title_back_img.setVisibility(View.VISIBLE);
        title_right_text.setVisibility(View.VISIBLE);
        initListener();
        // The reply (what 2) fills userAuth, which the certification row needs before it can open
        // the detail or re-certification screen.
        mPresenter.userAuth(Message.obtain(this, "msg"));
        // The handlers below null-check loading, so a reply that cancels it does nothing if the
        // dialog is missing.
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false).create();

        setData();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
        personal_info_portrait.setOnClickListener(this);
        personal_information_certification_rl.setOnClickListener(this);
    }

    /**
     * Only the first call fills the name field, imagePath and the avatar from the stored login
     * user, so the rerun on what 2 keeps an unsaved name edit and an avatar path from a what 0 reply.
     */
    private void setData() {
        UserBean loginUserInfoBean = LoginUserInfoUtil.getLoginUserInfoBean();
        personal_information_phone_tv.setText(loginUserInfoBean.getMobile());
        if (!editableFieldsFilled) {
            editableFieldsFilled = true;
            personal_info_name.setText(loginUserInfoBean.getName());
            imagePath = loginUserInfoBean.getAvatar();
            Glide.with(this).load(loginUserInfoBean.getAvatar()).apply(new RequestOptions()
                    .centerCrop()
                    .error(R.mipmap.icon_default_head)
                    .placeholder(R.mipmap.icon_default_head))
                    .into(personal_info_portrait);
        }
        // A hasAuth value of "1" counts as authenticated and any other value shows the
        // unauthenticated label. Because equals is called on the value, hasAuth must not be null.
        if (loginUserInfoBean.getHasAuth().equals("1")) {
            personal_information_certification_tv.setText("已认证");
        } else {
            personal_information_certification_tv.setText("未认证");
        }
    }

    /**
     * EventBus subscriber for the "loadCancel" tag, which lets other code close the upload dialog.
     * The string payload is ignored.
     */
    @Subscriber(tag = "loadCancel")
    public void loadCancel(String s) {
        if (loading != null) {
            loading.cancel();
        }
    }

    @Override
    public PersonalInformationPresenter obtainPresenter() {
        return new PersonalInformationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * The IView loading callbacks do nothing here. The upload dialog is driven only by
     * initPortrait and the handlers that cancel it.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Also cancels the dialog, so an error message during an upload ends the wait instead of
        // leaving the dialog open.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (loading != null) {
            loading.cancel();
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // The upload finished. Only the path is stored, and nothing is saved until the user
            // taps Save.
            case 0:
                if (loading != null) {
                    loading.cancel();
                }
                PicBean picture = (PicBean) message.obj;
                imagePath = picture.getSavePath();
                break;
            case 1:
                // Posts under the "upDataUser" tag so subscribers can reload the user, then closes
                // this screen.
                EventBus.getDefault().post("upDataUser", "upDataUser");
                ArtUtils.makeText(this, "用户信息修改成功");
                finish();
                break;
            case 2:
                // Calling setData again refreshes phone and auth status from the stored user.
                userAuth = (UserAuthBean) message.obj;
                setData();
                break;
        }

    }

    @Override
    public void onClick(View view) {
        // Stays null in the branches that start no activity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_text:
                //保存
                updateInfo();
                break;
            // The request code must match the one checked in onActivityResult. Single selection
            // with a square crop.
            case R.id.personal_info_portrait:
                //头像
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(4)// 每行显示个数 int
                        .imageFormat(".png")
                        .selectionMode(PictureConfig.SINGLE)
                        .circleDimmedLayer(true)
                        .withAspectRatio(1, 1)
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                        .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                        .isDragFrame(true)//是否可拖动裁剪框(固定)
                        .enableCrop(true)
                        .compress(true)
                        .cropCompressQuality(50)// 裁剪压缩质量 int
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.personal_information_certification_rl:
                //已认证时查看认证信息，否则去实名认证
                if (LoginUserInfoUtil.getLoginUserInfoBean().getHasAuth().equals("1")) {
                    if (userAuth != null) {
                        if (!userAuth.getAuthType().equals("0")) {
                            intent = new Intent(this, CertificationInformationActivity.class);
                        } else {
                            intent = new Intent(this, RecertificationActivity.class).putExtra("userAuth", userAuth);

                        }
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(this, VerifiedActivity.class);
                    startActivity(intent);
                }


                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker's request is handled; a null or empty selection
        // changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        initPortrait(selectList.get(0));
                    }
                    break;
            }
        }
    }

    /**
     * Requires a non-null, non-empty path; otherwise nothing happens. The local file is shown at
     * once, an upload tagged "userFiles" starts, and the dialog stays up until the what 0 reply or
     * a message cancels it.
     */
    private void initPortrait(LocalMedia sessionBeanResources) {

        portraitFilePath = sessionBeanResources.getPath();
        if (portraitFilePath != null && !portraitFilePath.isEmpty()) {
            title_right_text.setVisibility(View.VISIBLE);
            Glide.with(this).load(portraitFilePath).apply(new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_head)
                    .error(R.mipmap.icon_default_head))
                    .into(personal_info_portrait);
            mPresenter.uploadFile(Message.obtain(this, "msg"), "userFiles", portraitFilePath);
            if (loading != null) {
                loading.show();
            }
        }
    }

    private void updateInfo() {
        // The name is read and trimmed only at save time, so "  Li " is sent as "Li" and an empty
        // field sends an empty string.
        name = personal_info_name.getText().toString().trim();
        mPresenter.updateInfo(Message.obtain(this, "msg"), imagePath, name);
    }
}
