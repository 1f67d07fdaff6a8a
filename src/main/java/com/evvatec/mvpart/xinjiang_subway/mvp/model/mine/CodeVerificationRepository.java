/*
 * Checks a verification code: checkCode forwards the caller's RequestBody to UserService and
 * returns an untyped BaseResponse, so success or failure has to be read from the wrapper itself.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.UserService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class CodeVerificationRepository implements IModel {
    private IRepositoryManager mManager;

    public CodeVerificationRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Empty, since no subscriptions or caches are kept here.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * 校验验证码
     * @param body
     * @return
     */
    public Observable<BaseResponse<Object>> checkCode(RequestBody body) {
        return this.mManager.createRetrofitService(UserService.class).checkCode(body);
    }
}
