/*
 * Model for the first password-recovery step. It sends a code through LoginService and checks it
 * through UserService, returning each Observable without subscribing.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.login;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.LoginService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.UserService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class RetrievePasswordRepository implements IModel {
    private IRepositoryManager mManager;

    public RetrievePasswordRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 获取验证码
     */
    public Observable<BaseResponse<Object>> code(RequestBody body) {
        // This is the same LoginService.code request that the login and register repositories
        // send.
        return mManager.createRetrofitService(LoginService.class).code(body);
    }

    /**
     * 校验
     */
    public Observable<BaseResponse<Object>> checkCode(RequestBody body) {
        // Goes through UserService, not LoginService, so this step depends on two different
        // service interfaces.
        return mManager.createRetrofitService(UserService.class).checkCode(body);
    }
}
