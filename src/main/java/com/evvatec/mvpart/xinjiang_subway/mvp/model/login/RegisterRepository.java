/*
 * Backs the registration flow with register, code, bindMobile and alipayLogin, each passed
 * straight to LoginService through the manager. code and alipayLogin reach the same LoginService
 * methods that LoginRepository uses, so a change to those endpoints affects both screens.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.login;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.LoginService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class RegisterRepository implements IModel {
    private IRepositoryManager mManager;

    public RegisterRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 用户注册
     */
    public Observable<BaseResponse<Object>> register(RequestBody body) {
        // Register, code and bindMobile all return an untyped Object payload, so only the envelope
        // is usable.
        return mManager.createRetrofitService(LoginService.class).register(body);
    }

    /**
     * 获取验证码
     */
    public Observable<BaseResponse<Object>> code(RequestBody body) {
        return mManager.createRetrofitService(LoginService.class).code(body);
    }

    /**
     * 绑定手机号
     */
    public Observable<BaseResponse<Object>> bindMobile(RequestBody body) {
        return mManager.createRetrofitService(LoginService.class).bindMobile(body);
    }


    /**
     * 支付宝登录
     */
    public Observable<BaseResponse<UserBean>> alipayLogin(RequestBody body) {
        // Of the calls here, only this one returns a UserBean payload.
        return mManager.createRetrofitService(LoginService.class).alipayLogin(body);
    }

}
