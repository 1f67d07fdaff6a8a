/*
 * Supports the phone-number change flow with two requests on different services: code asks
 * LoginService to send a verification code, and updateMobile submits the change through
 * UserService. Nothing here enforces an order between them, so sequencing such as sending the code
 * first is up to the caller.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.LoginService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.UserService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ChangePhoneNumberRepository implements IModel {
    private IRepositoryManager mManager;

    public ChangePhoneNumberRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 修改手机号
     * @param body
     * @return
     */
    public Observable<BaseResponse<Object>> updateMobile(RequestBody body) {
        return this.mManager.createRetrofitService(UserService.class).updateMobile(body);
    }

    /**
     * 发送验证码
     * @param body
     * @return
     */
    public Observable<BaseResponse<Object>> code(RequestBody body) {
        // Uses the LoginService code endpoint rather than one on UserService.
        return this.mManager.createRetrofitService(LoginService.class).code(body);
    }
}
