/*
 * Lets the user review and resubmit identity verification. It shows the name, ID number, document
 * type and stored images from the UserAuthBean passed in, lets the user pick another document type
 * from a picker and new photos from PictureSelector, and sends the result through
 * RecertificationPresenter. Each chosen photo is compressed, previewed and uploaded. The upload
 * reply (what 1) stores the returned path in cardImg or cardPhoto, and authUser submits those
 * paths. A successful submit posts an update event and returns to MainActivity.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PicBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SpecialDocumentBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserAuthBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.RecertificationPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.RoundAngleImageView;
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
 * 重新认证
 */
public class RecertificationActivity extends FloatingBaseActivity<RecertificationPresenter> implements IView, View.OnClickListener {
    /**
     * Holds the current picker result. It is passed back to the picker as preselection and cleared
     * after each upload starts, so every pick begins empty.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * "0" means the certificate photo and "1" the bareheaded photo. It is set on tap and read
     * again when the picker returns.
     */
    private String picType = "0";
    private String uploadPicType = "0";//上传时的图片类型
    /**
     * picZj and picMg keep the compressed file for the certificate slot and the head photo slot.
     */
    private File picZj;
    private File picMg;
    private OptionsPickerView documentOptions;
    private String document;
    /**
     * Parallel to mDocument: index i holds the display name here and the bean with id i+1 there,
     * so one picker index reads both.
     */
    private ArrayList<String> document1Items = new ArrayList<>();
    private List<SpecialDocumentBean> mDocument = new ArrayList<>();
    private LoadingDailog loading;
    /**
     * Keeps the original verification data; setPic compares the chosen id against its authType and
     * restores its paths.
     */
    private UserAuthBean userAuth;
    private String realName;
    private String idCard;
    /**
     * Stays "0" until a document is picked, since initDocument assigns ids from "1". While it is
     * "0", authUser skips both photo checks.
     */
    private String otherAuthId = "0";
    /**
     * cardImg and cardPhoto hold the server paths that authUser submits. They start from userAuth,
     * are cleared by setPic when the type changes, and are replaced by each upload reply.
     */
    private String cardImg = "";
    private String cardPhoto = "";

    ImageView title_back_img;
    RoundAngleImageView recertification_cxsc_zj_iv;
    RoundAngleImageView recertification_cxsc_mg_iv;
    LinearLayout certification_information_other_ll;
    TextView recertification_name_tv;
    TextView recertification_id_card_tv;
    TextView recertification_document_tv;
    RelativeLayout recertification_document_rl;
    TextView recertification_other_re_upload_tv;
    TextView title_center_text;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_recertification;
    }

    @Override
    public void initData( Bundle savedInstanceState) {
        // The extra must be present, because setData reads userAuth without a null check.
        userAuth = (UserAuthBean) getIntent().getSerializableExtra("userAuth");

        title_center_text.setText("认证信息");
        title_back_img.setVisibility(View.VISIBLE);
        // The back key can cancel the dialog but a touch outside cannot; it is shown only while an
        // upload runs.
        loading= new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        initListener();
        initDocument();
        setData();
    }

    private void initListener(){
        title_back_img.setOnClickListener(this);
        recertification_cxsc_zj_iv.setOnClickListener(this);
        recertification_cxsc_mg_iv.setOnClickListener(this);
        recertification_document_rl.setOnClickListener(this);
        recertification_other_re_upload_tv.setOnClickListener(this);
    }

    private void setData(){
        recertification_name_tv.setText(userAuth.getRealName());
        recertification_id_card_tv.setText(userAuth.getIdCard());
        cardImg = userAuth.getCardImg();
        cardPhoto = userAuth.getCardPhoto();
        // Types 1 to 4 show their document name and the photo section. Any other value hides the
        // section and leaves the document label as laid out. A null authType would throw in this
        // switch.
        switch (userAuth.getAuthType()){
            case "1"://学生证
                recertification_document_tv.setText("学生证");
                certification_information_other_ll.setVisibility(View.VISIBLE);
                break;
            case "2"://军官证
                recertification_document_tv.setText("军官证");
                certification_information_other_ll.setVisibility(View.VISIBLE);
                break;
            case "3"://残疾证
                recertification_document_tv.setText("残疾证");
                certification_information_other_ll.setVisibility(View.VISIBLE);
                break;
            case "4"://老年卡
                recertification_document_tv.setText("老年卡");
                certification_information_other_ll.setVisibility(View.VISIBLE);
                break;
            default:
                certification_information_other_ll.setVisibility(View.GONE);
                break;
        }

        // Shows the stored images; the default icon appears while loading and if the load fails.
        Glide.with(this)
                .load(userAuth.getCardImg())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.icon_pic_default)
                        .error(R.mipmap.icon_pic_default))
                .into(recertification_cxsc_zj_iv);
        Glide.with(this)
                .load(userAuth.getCardPhoto())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.icon_pic_default)
                        .error(R.mipmap.icon_pic_default))
                .into(recertification_cxsc_mg_iv);

    }

    /**
     * Fills both lists from the special_document array and builds a one-column picker over the
     * names. The first entry gets id "1" and the third gets "3".
     */
    private void initDocument(){
        String[] documentNames = getResources().getStringArray(R.array.special_document);
        for(int i=0;i<documentNames.length;i++){
            document1Items.add(documentNames[i]);
            SpecialDocumentBean specialDocumentBean = new SpecialDocumentBean(documentNames[i],(i+1)+"");
            mDocument.add(specialDocumentBean);
        }
        documentOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes both parallel lists, so the name and id stay paired.
                document = document1Items.get(options1);
                otherAuthId = mDocument.get(options1).getId();
                recertification_document_tv.setText(document);
                certification_information_other_ll.setVisibility(View.VISIBLE);
                // Choosing a type always shows the photo section, even when setData had hidden it.
                setPic();
            }
        })
                .setContentTextSize(17)//选项文字大小
                .setTitleSize(16)//标题文字大小
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleText("请选择证件")
                .setBgColor(ContextCompat.getColor(this, R.color.white))//滚轮背景颜色
                .setTitleColor(ContextCompat.getColor(this, R.color.color_222222))
                .setSubmitColor(ContextCompat.getColor(this, R.color.color_3686ff))
                .setCancelColor(ContextCompat.getColor(this, R.color.color_999999))
                .setContentTextSize(18)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false,false,false)//循环与否
                .setSelectOptions(0,0,0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .build();
        // Only the first column is used; the other two are null.
        documentOptions.setPicker(document1Items,null,null);
    }

    /**
     * Restores or clears the photos for the chosen type. With authType "2", picking the second
     * entry gives id "2" and brings back the stored paths and images, so a resubmit passes
     * authUser's checks. Picking the first entry gives "1", clears both paths and shows the empty
     * upload icons, so two new uploads are needed.
     */
    private void setPic(){
        if (otherAuthId.equals(userAuth.getAuthType())){
            cardImg = userAuth.getCardImg();
            cardPhoto = userAuth.getCardPhoto();
            Glide.with(this)
                    .load(userAuth.getCardImg())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.icon_pic_default)
                            .error(R.mipmap.icon_pic_default))
                    .into(recertification_cxsc_zj_iv);
            Glide.with(this)
                    .load(userAuth.getCardPhoto())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.icon_pic_default)
                            .error(R.mipmap.icon_pic_default))
                    .into(recertification_cxsc_mg_iv);
        }else {
            cardImg = "";
            cardPhoto = "";
            recertification_cxsc_zj_iv.setImageResource(R.mipmap.icon_cxsc_zj);
            recertification_cxsc_mg_iv.setImageResource(R.mipmap.icon_cxsc_mg);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here, leaving selectList, the previews and the paths unchanged.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:// 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult( data);
                updateIcon(selectList);

                break;
        }
    }

    /**
     * Compresses and previews each picked image, then uploads one path. The picker runs in single
     * mode, so the list normally holds one item; with more items, only the last path is uploaded.
     */
    private void updateIcon( List<LocalMedia> imgsPath){
        String savePath = "";
        for (int i = 0; i < imgsPath.size(); i++) {
            savePath = imgsPath.get(i).getPath();
            // An empty path stops before any upload, so no loading dialog is shown and the stored
            // paths stay as they were.
            if ("".equals(savePath)){
                Toast.makeText(RecertificationActivity.this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            File file;
            try {
                file = PicUtil.zipImage(savePath);
            } catch (NullPointerException e) {
                file = PicUtil.zipImage("file://"+savePath);
            }

            // picType routes the result to the slot that was tapped; other values preview nothing.
            switch (picType){
                case "0"://证件照片
                    picZj = file;
                    // The preview loads the picked path, not the compressed file.
                    Glide.with(this)
                            .load(savePath)
                            .apply(new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.mipmap.icon_pic_default)
                                    .error(R.mipmap.icon_pic_default))
                            .into(recertification_cxsc_zj_iv);
                    break;
                case "1"://免冠照片
                    picMg = file;
                    Glide.with(this)
                            .load(savePath)
                            .apply(new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.mipmap.icon_pic_default)
                                    .error(R.mipmap.icon_pic_default))
                            .into(recertification_cxsc_mg_iv);
                    break;
            }
        }
        uploadPicType = picType;
        // Sends the picked path, not the compressed file, under the name "authFiles".
        mPresenter.uploadFile(Message.obtain(this, "msg"),"authFiles",savePath);
        // The dialog is closed by a what 1 reply, by showMessage or by the "loadCancel" event.
        if (loading!=null){
            loading.show();
        }
        selectList.clear();

    }

    /**
     * Lets other code close the loading dialog through an EventBus post tagged "loadCancel"; the
     * String payload is not read.
     */
    @Subscriber(tag = "loadCancel")
    public void loadCancel(String result){
        if (loading!=null){
            loading.cancel();
        }
    }

    @Override
    public RecertificationPresenter obtainPresenter() {
        return new RecertificationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage( String message) {
        // showMessage also cancels the dialog, so a reported error ends the wait.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (loading!=null){
            loading.cancel();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage( Message message) {
        // what 0 is the reply to authUser's submit and what 1 is the reply to an upload.
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // The string "upDataUser" serves as both payload and tag, so subscribers to that
                // tag receive it.
                EventBus.getDefault().post("upDataUser", "upDataUser");
                ArtUtils.makeText(this, "修改提交成功");
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case 1:
                if (loading!=null){
                    loading.cancel();
                }
                // obj is cast to PicBean without a check.
                PicBean picBean = (PicBean) message.obj;
                // uploadPicType is taken when the upload starts, so the save path goes to the slot
                // of the uploaded image. The saved path is what authUser later submits.
                switch (uploadPicType){
                    case "0"://证件照片
                        // With uploadPicType "0" the reply fills cardImg, and with "1" it fills
                        // cardPhoto; other values store nothing.
                        cardImg = picBean.getSavePath();
                        break;
                    case "1"://免冠照片
                        cardPhoto = picBean.getSavePath();
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img://返回按钮
                finish();
                break;
            case R.id.recertification_document_rl://证件类型
                if (documentOptions!=null){
                    documentOptions.show();
                }
                break;
            case R.id.recertification_cxsc_zj_iv://添加证件照片
                // picType must be set before the picker opens, because onActivityResult reads it
                // to choose the slot. Both photo buttons share this picker setup apart from this
                // value.
                picType = "0";
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())                 // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(3)                                        // 最大图片选择数量 int
                        .imageSpanCount(4)                                      // 每行显示个数 int
                        .imageFormat(".png")                                   // 拍照保存图片格式后缀
                        .selectionMode(PictureConfig.SINGLE)                    // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .selectionMedia(selectList)                             // 是否传入已选图片 List<LocalMedia> list
                        .previewImage(true)                                     // 是否可预览图片 true or false
                        .isCamera(true)                                         // 是否显示拍照按钮 true or false
                        .isGif(false)                                           // 是否显示gif图片 true or false
                        .enableCrop(false)                                       // 是否裁剪 true or false
                        .compress(true)                                          // 是否压缩 true or false
                        .cropCompressQuality(90)                                // 裁剪压缩质量 int
                        .minimumCompressSize(100)                               // 小于100kb的图片不压缩 int
                        .forResult(PictureConfig.CHOOSE_REQUEST);                //结果回调onActivityResult code
                break;
            case R.id.recertification_cxsc_mg_iv://添加免冠照片
                picType = "1";
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())                 // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(3)                                        // 最大图片选择数量 int
                        .imageSpanCount(4)                                      // 每行显示个数 int
                        .imageFormat(".png")                                   // 拍照保存图片格式后缀
                        .selectionMode(PictureConfig.SINGLE)                    // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .selectionMedia(selectList)                             // 是否传入已选图片 List<LocalMedia> list
                        .previewImage(true)                                     // 是否可预览图片 true or false
                        .isCamera(true)                                         // 是否显示拍照按钮 true or false
                        .isGif(false)                                           // 是否显示gif图片 true or false
                        .enableCrop(false)                                       // 是否裁剪 true or false
                        .compress(true)                                          // 是否压缩 true or false
                        .cropCompressQuality(90)                                // 裁剪压缩质量 int
                        .minimumCompressSize(100)                               // 小于100kb的图片不压缩 int
                        .forResult(PictureConfig.CHOOSE_REQUEST);                //结果回调onActivityResult code
                break;
            case R.id.recertification_other_re_upload_tv://提交认证
                authUser();
                break;

        }
    }

    /**
     * Reads the name and ID number back from the text views that setData filled from userAuth.
     * With otherAuthId "3" and cardPhoto empty, it shows the head photo prompt and sends nothing.
     * With otherAuthId "0", both paths are sent unchecked, even if they are empty.
     */
    private void authUser(){
        realName = recertification_name_tv.getText().toString().trim();
        idCard = recertification_id_card_tv.getText().toString().trim();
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

        // otherAuthId is sent as the document type id, or "0" when none was picked.
        mPresenter.authUser(Message.obtain(this, "msg"),realName,idCard,otherAuthId,cardImg,cardPhoto);
    }
}
