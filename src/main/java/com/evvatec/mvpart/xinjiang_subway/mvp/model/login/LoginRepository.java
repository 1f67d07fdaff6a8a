/*
 * Gives the login screen the LoginService endpoints for plain login, code login, Alipay login,
 * sending a code and fetching the Alipay auth sign. Each method looks up the service through the
 * shared manager and returns that call's Observable as is. Subscription, threading and error
 * handling stay with the caller.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.login;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.LoginService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UrlBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class LoginRepository implements IModel {
    /**
     * Set once by the constructor and never reassigned. A null manager does not fail at
     * construction; it throws a NullPointerException on the first request.
     */
    private IRepositoryManager mManager;

    public LoginRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 登录
     */
    public Observable<BaseResponse<UserBean>> login(RequestBody body) {
        // codeLogin and alipayLogin below follow the same path and return the same UserBean
        // envelope, so callers can handle all three replies alike.
        return mManager.createRetrofitService(LoginService.class).login(body);
    }

    /**
     * 验证码登录
     */
    public Observable<BaseResponse<UserBean>> codeLogin(RequestBody body) {
        return mManager.createRetrofitService(LoginService.class).codeLogin(body);
    }

    /**
     * 支付宝登录
     */
    public Observable<BaseResponse<UserBean>> alipayLogin(RequestBody body) {
        return mManager.createRetrofitService(LoginService.class).alipayLogin(body);
    }

    /**
     * 获取验证码
     */
    public Observable<BaseResponse<Object>> code(RequestBody body) {
        // The payload is typed as Object, so callers can rely only on the BaseResponse envelope.
        return mManager.createRetrofitService(LoginService.class).code(body);
    }

    /**
     * 支付宝授权登录
     */
    public Observable<BaseResponse<UrlBean>> aliLoginAuthSign() {
        // Unlike every other call in this class, it sends no request body and expects a UrlBean
        // back.
        return mManager.createRetrofitService(LoginService.class).aliLoginAuthSign();
    }

}
