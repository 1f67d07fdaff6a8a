/*
 * Model with two UserService calls. uploadFile sends multipart parts and returns a picture result,
 * and authUser submits a caller-built body. Both return the service Observable directly, and any
 * link between an uploaded picture and the authentication body is made by the caller.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.UserService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PicBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VerifiedRepository implements IModel {

    private IRepositoryManager mManager;

    public VerifiedRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }


    /** 用户认证 */
    public Observable<BaseResponse<Object>> authUser(RequestBody requestBody) {
        // Forwards the body unchanged; the response is typed as Object, so only the wrapper's
        // fields are dependable.
        return mManager.createRetrofitService(UserService.class).authUser(requestBody);
    }

    /** 上传图片 */
    public Observable<BaseResponse<PicBean>> uploadFile(MultipartBody.Part[] file) {
        // Passes the array of parts through unchanged; this code does not check it for null,
        // emptiness or size.
        return mManager.createRetrofitService(UserService.class).uploadFile(file);
    }


}
