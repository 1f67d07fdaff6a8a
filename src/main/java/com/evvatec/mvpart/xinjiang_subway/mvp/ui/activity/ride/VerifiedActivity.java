/*
 * Collects a rider's real name, ID number and an optional special document type, and submits them
 * for identity verification through the presenter. initData builds the loading dialog, the click
 * listeners and the document picker. Choosing a document other than the ID card shows the photo
 * area and makes both photos required. Each photo button records which slot it fills and opens the
 * gallery. The result is compressed, previewed and uploaded, and handleMessage stores the returned
 * save path. Submitting validates the fields and sends the values; success opens the
 * payment-method screen and closes this one.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.BaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PicBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SpecialDocumentBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride.VerifiedPresenter;
import com.evvatec.mvpart.xinjiang_subway.util.PicUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 认证页面
 */
public class VerifiedActivity extends BaseActivity<VerifiedPresenter> implements IView, View.OnClickListener {

    /**
     * Shown while an upload or verification request is pending; handleMessage, showMessage and the
     * loadCancel event each cancel it, and every use is null-checked.
     */
    private LoadingDailog loading;

    @BindView(R.id.title_back_img)
    ImageView title_back_img;//返回
    @BindView(R.id.title_center_text)
    TextView title_center_text;//标题
    @BindView(R.id.verified_name_edt)
    EditText verified_name_edt;//姓名
    @BindView(R.id.verified_id_card_edt)
    EditText verified_id_card_edt;//身份证
    @BindView(R.id.verified_other_document_ll)
    LinearLayout verified_other_document_ll;//特殊证件类型LL
    @BindView(R.id.verified_other_document_tv)
    TextView verified_other_document_tv;//特殊证件类型TV
    @BindView(R.id.verified_other_ll)
    LinearLayout verified_other_ll;//特殊证件照片区域
    @BindView(R.id.verified_cxsc_zj_iv)
    ImageView verified_cxsc_zj_iv;//点击上传证件
    @BindView(R.id.verified_cxsc_mg_iv)
    ImageView verified_cxsc_mg_iv;//点击上传免冠照
    @BindView(R.id.verified_ok_btn)
    Button verified_ok_btn;//认证

    /**
     * Picker labels, index-aligned with mDocument, so one picker index selects both the label and
     * its ID.
     */
    private ArrayList<String> document1Items = new ArrayList<>();//证件名称
    private OptionsPickerView documentOptions;//证件选择
    /**
     * Parallel to document1Items; the ID of entry i becomes otherAuthId when entry i is picked.
     */
    private List<SpecialDocumentBean> mDocument=new ArrayList<>();//证件名称
    /**
     * Last gallery result; it is handed back to the gallery as preselected media and cleared after
     * each upload.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//选中的图片
    /**
     * Set by onClick before the gallery opens, because both photo buttons share one request code
     * and this is the only record of which slot the result is for.
     */
    private String picType="0";//0证照照片  1免冠照
    /**
     * Copy of picType read by handleMessage case 1.
     */
    private String uploadPicType="0";//上传时的图片类型
    /**
     * Compressed files produced in updateIcon for the document photo and the bare-head photo.
     */
    private File picZj,picMg;//选中的证件图片// 免冠照
    private String document;//特殊证件
    private String realName,idCard;//真实姓名 身份证号
    /**
     * "0" is the ID card entry and the default, so photos are not required until another document
     * is picked.
     */
    private String otherAuthId ="0";//证件真实ID
    /**
     * Server save paths filled by handleMessage; authUser requires both to be non-empty whenever
     * otherAuthId is not "0".
     */
    private String cardImg ="";//证件照
    private String cardPhoto ="";//免冠照 不选传空


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_verified;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("乘车");
        title_back_img.setVisibility(View.VISIBLE);

        // Back can dismiss the dialog, but touching outside it cannot.
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false).create();
       //初始化点击事件
        initListener();
        // Runs after the views are bound, because the picker callback writes to them.
        initDocument();
    }
    //初始化点击事件
    private void initListener(){
        title_back_img.setOnClickListener(this);
        verified_other_document_ll.setOnClickListener(this);
        verified_cxsc_zj_iv.setOnClickListener(this);
        verified_cxsc_mg_iv.setOnClickListener(this);
        verified_ok_btn.setOnClickListener(this);
    }
    private void initDocument(){
        // Resource entries get IDs from 1 upward; with three entries they are "1", "2", "3".
        String[] str = getResources().getStringArray(R.array.special_document);//从资源文件获取特殊证件
        for(int i=0,j=str.length;i<j;i++){
            document1Items.add(str[i]);
            mDocument.add(new SpecialDocumentBean(str[i],(i+1)+""));
        }
        // The ID card with ID "0" is inserted at index 0 of both lists, shifting them equally so
        // indexes stay aligned.
        document1Items.add(0,"身份证");
        mDocument.add(0,new SpecialDocumentBean("身份证", "0"));
        documentOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3,View v) {
                // options1 indexes both document1Items and mDocument.
                document=document1Items.get(options1);
                otherAuthId =mDocument.get(options1).getId();//返回证件ID
                verified_other_document_tv.setText(document);
                // Only the ID card hides the photo area; any other document shows it.
                if (otherAuthId.equals("0")){
                    verified_other_ll.setVisibility(View.GONE);
                }else{
                    verified_other_ll.setVisibility(View.VISIBLE);
                }
            }
        }).setContentTextSize(17).setTitleSize(16).setCancelText("取消").setSubmitText("完成").setSubCalSize(16)
                .setTitleText("请选择证件").setContentTextSize(18)
                .setBgColor(ContextCompat.getColor(this,R.color.white))
                .setTitleColor(ContextCompat.getColor(this,R.color.color_222222))
                .setSubmitColor(ContextCompat.getColor(this,R.color.color_3686ff))
                .setCancelColor(ContextCompat.getColor(this,R.color.color_999999))
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0,0)
                .setOutSideCancelable(true).build();
        //设置数据
        documentOptions.setPicker(document1Items, null, null);
    }
    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled gallery returns a different result code and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Must match the forResult code used by both picture buttons in onClick.
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    updateIcon(selectList);// 更新图片
                    break;
            }
        }
    }
    /**
     * In single-selection mode the list normally holds one item. An item with an empty path shows
     * a toast and returns before any upload starts.
     */
    private void updateIcon(List<LocalMedia> selectList) {
        String imagePath = "";
        for (int i = 0; i < selectList.size(); i++) {
            imagePath = selectList.get(i).getPath();
            if ("".equals(imagePath)) {
                Toast.makeText(this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            } else {
                File newFile;
                try {
                    newFile = PicUtil.zipImage(imagePath);
                } catch (NullPointerException e) {
                    newFile = PicUtil.zipImage("file://" + imagePath);
                }
                // picType chooses the slot: "0" stores and previews the document photo, "1" the
                // bare-head photo.
                switch (picType){
                    case "0":
                        picZj =newFile;
                        Glide.with(this).load(imagePath).apply(new RequestOptions().centerCrop()
                                .placeholder(R.mipmap.icon_pic_default)//设置占位图
                                .error(R.mipmap.icon_pic_default)).into(verified_cxsc_zj_iv);//开始绘制
                        break;
                    case "1":
                        picMg =newFile;
                        Glide.with(this).load(imagePath).apply(new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.icon_pic_default)//设置占位图
                        .error(R.mipmap.icon_pic_default)).into(verified_cxsc_mg_iv);//开始绘制
                        break;
                }
            }
        }
        // Recorded at upload start, before the asynchronous request runs.
        uploadPicType=picType;
        // Uploads the path of the last item in the loop under the "authFiles" name; the reply
        // arrives in handleMessage as what 1.
        mPresenter.uploadFile(Message.obtain(this,"msg"),"authFiles",imagePath);

        if (loading != null) {
            loading.show();
        }
        // Clearing means the next gallery opens with nothing preselected.
        selectList.clear();
    }

    //加载停止
    @Subscriber(tag = "loadCancel")
    public void loadCancel(String data) {
        if (loading != null) {
            loading.cancel();
        }
    }

    @Override
    public VerifiedPresenter obtainPresenter() {
        return new VerifiedPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // An error message ends the request, so the dialog is dismissed here too.
        if (loading != null) {
            loading.cancel();
        }
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        if (loading != null) {
            loading.cancel();
        }
        // What 0 means verification was accepted; what 1 means an upload finished with a PicBean
        // in obj. Any other value only dismisses the dialog.
        switch (msg.what) {
            case 0:
                ArtUtils.makeText(this,"认证提交成功");
                // Tells subscribers of the upDataUser tag to refresh the user.
                EventBus.getDefault().post("upDataUser","upDataUser");
                //跳转到选择支付方式
                Intent intent=new Intent(this,SelectPaymentMethodActivity.class);
                startActivity(intent);
                // Finishing keeps Back on the payment screen from returning here.
                finish();
                break;
            case 1:
                PicBean picBean= (PicBean) msg.obj;
                // uploadPicType is taken when the upload starts, so the save path goes to the slot
                // of the uploaded image.
                switch (uploadPicType){
                    case "0":
                        cardImg =picBean.getSavePath();
                        break;
                    case "1":
                        cardPhoto =picBean.getSavePath();
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img://返回
                finish();
                break;
            case R.id.verified_other_document_ll://证件类型
                // The picker is null only if initDocument has not run.
                if (documentOptions!=null){
                    documentOptions.show();
                }
                break;
            case R.id.verified_cxsc_zj_iv://上传证件照片
                picType="0";
                // Single selection of images, including camera shots, with compression for files
                // of 100 KB or more; the result returns to onActivityResult.
                PictureSelector.create(VerifiedActivity.this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(3)//最大选择数
                        .imageSpanCount(4)// 每行显示个数
                        .imageFormat(PictureMimeType.PNG)//保存的图片格式
                        .selectionMode(PictureConfig.SINGLE)// 单选PictureConfig.SINGLE或多选PictureConfig.MULTIPLE
                        .selectionMedia(selectList)// 是否传入已选图片
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isGif(false)// 是否显示gif图片
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .cropCompressQuality(90)// 图片裁剪质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                break;
            case R.id.verified_cxsc_mg_iv://上传免冠照片
                picType="1";
                PictureSelector.create(VerifiedActivity.this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(3)//最大选择数
                        .imageSpanCount(4)// 每行显示个数
                        .imageFormat(PictureMimeType.PNG)//保存的图片格式
                        .selectionMode(PictureConfig.SINGLE)// 单选PictureConfig.SINGLE或多选PictureConfig.MULTIPLE
                        .selectionMedia(selectList)// 是否传入已选图片
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isGif(false)// 是否显示gif图片
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .cropCompressQuality(90)// 图片裁剪质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                break;
            case R.id.verified_ok_btn://提交认证
                authUser();
                break;
        }
    }
    //认证
    private void authUser(){
        // Trimming makes whitespace-only input count as empty.
        realName =verified_name_edt.getText().toString().trim();
        idCard =verified_id_card_edt.getText().toString().trim();
        if (realName==null||realName.equals("")){
            ArtUtils.makeText(this,"请填写真实姓名");
        }else if (idCard==null||idCard.equals("")){
            ArtUtils.makeText(this,"请填写身份证号");
        }else {
            // Photos are checked only for special documents; for the ID card, cardImg and
            // cardPhoto are sent as empty strings.
            if (!otherAuthId.equals("0")){
                if (cardImg==null||cardImg.equals("")){
                    ArtUtils.makeText(this,"请选择相应证件照片");
                    return;
                }
                if (cardPhoto==null||cardPhoto.equals("")){
                    ArtUtils.makeText(this,"请选择高清免冠照片");
                    return;
                }
            }
            // The reply arrives in handleMessage: what 0 on success, or through showMessage on
            // error.
            mPresenter.authUser(Message.obtain(this,"msg"),realName,idCard, otherAuthId, cardImg, cardPhoto);

            if (loading != null) {
                loading.show();
            }
        }
    }
}
