/*
 * Collects a feedback submission made of one or more categories from a server-supplied list, a
 * required text, and up to three pictures from the gallery or camera. Categories are requested on
 * start and arrive in handleMessage as what 0. Tapping the submit text runs uploadFiles, which
 * checks the form and then either sends the feedback at once or first uploads the pictures. The
 * uploaded paths come back as what 2 and are sent with the stored typeId and content, and a what 1
 * reply closes the screen. Picture state is kept in two index-aligned lists, selectList for picker
 * results and mData for grid tiles, which updateIcon and deletePicture keep in step.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.base.FloatingBaseActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SuggestionCategoryBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine.FeedbackPresenter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.PictureSelectorAdapter;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter.SuggestionCategoryAdapter;
import com.evvatec.mvpart.xinjiang_subway.util.PicUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 意见反馈
 */
public class FeedbackActivity extends FloatingBaseActivity<FeedbackPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;//标题
    @BindView(R.id.title_right_text)
    TextView title_right_text;//右侧
    @BindView(R.id.title_back_img)
    ImageView title_back_img;//返回

    @BindView(R.id.feedback_category_rv)
    RecyclerView feedback_category_rv;//反馈类型
    @BindView(R.id.feedback_type_rg)
    RadioGroup feedback_type_rg;
    @BindView(R.id.feedback_code_anomaly_rb)
    RadioButton feedback_code_anomaly_rb;//扫码问题
    @BindView(R.id.feedback_rv)
    RecyclerView feedback_rv;//上传图片
    @BindView(R.id.feedback_content_edt)
    EditText feedback_content_edt;//反馈文字

    /**
     * Backs the category list; handleMessage case 0 fills mCategory, taps toggle each bean's
     * select flag, and uploadFiles reads the selected ones.
     */
    private SuggestionCategoryAdapter suggestionCategoryAdapter;
    private List<SuggestionCategoryBean> mCategory = new ArrayList<>();

    private PictureSelectorAdapter pictureSelectorAdapter;
    /**
     * Grid tiles: one compressed file path per picked picture, plus a trailing "" while there are
     * fewer than 3, which the adapter shows as the add tile.
     */
    private List<String> mData = new ArrayList<>();//上传图片
    /**
     * Picker results, passed back to the picker as the preselection and uploaded on submit; index
     * i here matches index i in mData.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//本地图片

    /**
     * Kept as fields because uploading pictures is asynchronous: uploadFiles sets them, and
     * handleMessage case 2 reuses typeId and content after the upload replies.
     */
    private String typeId = "";
    private String content = "";
    private String imagePath = "";

    private LoadingDailog loading;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Pans the window instead of resizing it when the keyboard opens over the text box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("意见反馈");
        title_right_text.setText("提交");
        title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_3686ff));
        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);

        feedback_code_anomaly_rb.setChecked(true);

        ArtUtils.configRecyclerView(feedback_category_rv, new LinearLayoutManager(this));
        // Three columns fit the three-picture limit on one row.
        ArtUtils.configRecyclerView(feedback_rv, new GridLayoutManager(this, 3));

        suggestionCategoryAdapter = new SuggestionCategoryAdapter(mCategory);
        feedback_category_rv.setAdapter(suggestionCategoryAdapter);

        pictureSelectorAdapter = new PictureSelectorAdapter(mData, FeedbackActivity.this);
        feedback_rv.setAdapter(pictureSelectorAdapter);
        // Seeds the add tile so the grid is not empty before anything is picked.
        mData.add("");
        pictureSelectorAdapter.notifyDataSetChanged();

        // The categories reply comes back through handleMessage with what 0.
        mPresenter.suggestionCategory(Message.obtain(this, "msg"));

        // Built once here and shown by uploadFiles; back cancels it, a touch outside does not, and
        // every reply or error cancels it too.
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
        suggestionCategoryAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Toggles rather than sets, so several categories can be selected and a second tap
                // deselects.
                mCategory.get(position).setSelect(!mCategory.get(position).isSelect());
                suggestionCategoryAdapter.notifyDataSetChanged();
            }
        });
        pictureSelectorAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only the empty add tile opens the picker, limited to 3 images, with earlier
                // picks preselected; the choice returns in onActivityResult.
                if (mData.get(position) == null || mData.get(position).equals(""))
                    PictureSelector.create(FeedbackActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(3)
                            .imageSpanCount(4)
                            .imageFormat(".png")
                            .selectionMode(PictureConfig.MULTIPLE)
                            .selectionMedia(selectList)
                            .previewImage(true)
                            .isCamera(true)
                            .isGif(false)
                            .enableCrop(false)
                            .compress(true)
                            .cropCompressQuality(90)
                            .minimumCompressSize(100)
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        });
    }

    /**
     * 图片选项返回结果
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picker returns the whole selection, earlier picks included, so the old list is
            // replaced, not appended to.
            selectList = PictureSelector.obtainMultipleResult(data);
            updateIcon(selectList);
        }
    }

    /**
     * 更新图片列表
     *
     * @param images
     */
    private void updateIcon(List<LocalMedia> images) {
        // Rebuilt from scratch so that mData mirrors the new selectList index by index.
        mData.clear();
        for (int i = 0; i < images.size(); i++) {
            String path = images.get(i).getPath();
            // An empty path stops the loop and cuts selectList back to the images before it; with
            // 3 picks and the second empty, both lists keep only the first picture, then the add
            // tile.
            if ("".equals(path)) {
                Toast.makeText(FeedbackActivity.this, "添加失败，请重试", Toast.LENGTH_SHORT).show();
                selectList = new ArrayList<>(images.subList(0, i));
                break;
            }
            File file;
            try {
                file = PicUtil.zipImage(path);
            } catch (NullPointerException e) {
                // 压缩失败时拼接file://后重试
                file = PicUtil.zipImage("file://" + path);
            }
            mData.add(file.getPath());
        }
        // Restores the add tile while there is room; with 3 pictures none is added.
        if (mData.size() < 3) {
            mData.add("");
        }
        pictureSelectorAdapter.notifyDataSetChanged();
    }

    /**
     * 点击取消时,回调的加载弹窗消失方法
     */
    @Subscriber(tag = "loadCancel")
    public void loadCancel(String tag) {
        // Runs when an event tagged "loadCancel" is posted, closing the dialog if it is up.
        if (loading != null)
            loading.cancel();
    }

    @Override
    public FeedbackPresenter obtainPresenter() {
        return new FeedbackPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // A failed request reports here, so the dialog is closed rather than left spinning.
        if (loading != null)
            loading.cancel();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Any reply ends the wait, whatever its what code.
        if (loading != null)
            loading.cancel();
        switch (message.what) {
            case 0://意见反馈类别
                mCategory.clear();
                List<SuggestionCategoryBean> suggestionCategoryBeans = (List<SuggestionCategoryBean>) message.obj;
                mCategory.addAll(suggestionCategoryBeans);
                suggestionCategoryAdapter.notifyDataSetChanged();
                break;
            case 1://添加反馈意见
                ArtUtils.makeText(this, "反馈成功");
                finish();
                break;
            case 2://图片路径返回解析
                List<String> list = (List<String>) message.obj;
                // Joins the uploaded paths with commas and drops the last one: ["a", "b"] becomes
                // "a,b," and then "a,b".
                imagePath = "";
                for (int i = 0; i < list.size(); i++)
                    imagePath += list.get(i) + ",";
                imagePath = imagePath.substring(0, imagePath.length() - 1);

                // Second step of a submission with pictures: the feedback goes out with the stored
                // typeId and content and the joined paths.
                mPresenter.addSuggestion(Message.obtain(this, "msg"), typeId, content, imagePath);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img://返回
                finish();
                break;
            case R.id.title_right_text://提交
                uploadFiles();
                break;
            default:
                break;
        }
    }

    /**
     * 校验并提交反馈，有图片时先上传图片
     */
    private void uploadFiles() {
        // Joins the ids of the selected categories; ids 3 and 5 give "3,5," and, after the
        // trailing comma is cut, "3,5". Nothing selected leaves it empty and stops the submission.
        typeId = "";
        for (int i = 0; i < mCategory.size(); i++)
            if (mCategory.get(i).isSelect())
                typeId += mCategory.get(i).getId() + ",";

        if (typeId == null || typeId.equals("")) {
            ArtUtils.makeText(FeedbackActivity.this, "请选择反馈类型");
            return;
        } else
            typeId = typeId.substring(0, typeId.length() - 1);

        // Trimmed, so text made only of spaces counts as empty and is rejected.
        content = feedback_content_edt.getText().toString().trim();
        if (content == null || content.equals("")) {
            ArtUtils.makeText(this, "请填写反馈内容");
            return;
        }

        // Without pictures the feedback is sent at once with an empty path; otherwise the files
        // upload first under the "suggestionFiles" name and the flow continues in handleMessage
        // case 2.
        if (selectList == null || selectList.size() == 0) {
            imagePath = "";
            mPresenter.addSuggestion(Message.obtain(this, "msg"), typeId, content, imagePath);
        } else
            mPresenter.uploadFiles(Message.obtain(this, "msg"), "suggestionFiles", selectList);
        // Shown after the request is sent and closed by handleMessage or showMessage when it
        // answers.
        if (loading != null)
            loading.show();
    }

    /**
     * 删除当前图片
     */
    @Subscriber(tag = "DeletePicture")
    public void deletePicture(int position) {
        // Removes the same index from both lists to keep them aligned; deleting one of 3 pictures
        // leaves 2 paths, and since the last entry is a path, the add tile comes back.
        selectList.remove(position);
        mData.remove(position);
        if (mData.size() < 3) {
            if (mData.get(mData.size() - 1) != null && !mData.get(mData.size() - 1).equals("")) {
                mData.add("");
            }
        }
        pictureSelectorAdapter.notifyDataSetChanged();
    }
}
