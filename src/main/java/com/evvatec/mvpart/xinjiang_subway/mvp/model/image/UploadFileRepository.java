/*
 * Forwards image uploads to the UserService Retrofit interface taken from the injected repository
 * manager and hands the Observable back unchanged. Nothing here subscribes or sets threads; the
 * caller does both.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.image;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.UserService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PicBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;

public class UploadFileRepository implements IModel {
    private IRepositoryManager mManager;

    public UploadFileRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    //上传图片
    public Observable<BaseResponse<PicBean>> uploadFile(MultipartBody.Part[] files) {
        // The array of parts is passed on as given, and the reply carries a single PicBean.
        return mManager.createRetrofitService(UserService.class).uploadFile(files);
    }

    //上传多图
    public Observable<BaseResponse<List<String>>> uploadFiles(List<MultipartBody.Part> files) {
        // Takes a List instead of an array and expects a list of strings back, so this method and
        // uploadFile cannot be swapped for each other.
        return mManager.createRetrofitService(UserService.class).uploadFiles(files);
    }
}
