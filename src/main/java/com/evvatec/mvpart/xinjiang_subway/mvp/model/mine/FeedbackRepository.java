/*
 * Drives the feedback form through three requests: suggestionCategory loads the category list and
 * addSuggestion submits the entry, both on CommonService, while uploadFiles sends multipart
 * attachments through UserService and returns a list of strings. The three calls are independent
 * here; any chaining, such as uploading files before submitting, is done by the caller.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CommonService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.UserService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SuggestionCategoryBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackRepository implements IModel {
    private IRepositoryManager mManager;

    public FeedbackRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 意见反馈分类
     * @return
     */
    public Observable<BaseResponse<List<SuggestionCategoryBean>>> suggestionCategory() {
        return this.mManager.createRetrofitService(CommonService.class).suggestionCategory();
    }

    /**
     * 意见反馈
     * @param body
     * @return
     */
    public Observable<BaseResponse<Object>> addSuggestion(RequestBody body) {
        return this.mManager.createRetrofitService(CommonService.class).addSuggestion(body);
    }

    /**
     * 上传文件
     * @param files
     * @return
     */
    public Observable<BaseResponse<List<String>>> uploadFiles(List<MultipartBody.Part> files) {
        // The list of parts is not checked or filtered here, so an empty list is forwarded as is.
        return this.mManager.createRetrofitService(UserService.class).uploadFiles(files);
    }
}
