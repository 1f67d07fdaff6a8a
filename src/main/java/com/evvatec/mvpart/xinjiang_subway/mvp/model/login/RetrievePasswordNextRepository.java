/*
 * Model for the second password-recovery step. Its single request sends the prepared body to
 * LoginService.findPassword and returns the Observable unsubscribed.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.login;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.LoginService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class RetrievePasswordNextRepository implements IModel {
    private IRepositoryManager mManager;

    public RetrievePasswordNextRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 找回密码
     */
    public Observable<BaseResponse<Object>> findPassword(RequestBody body) {
        // The reply payload is typed as Object, so callers act only on the BaseResponse envelope.
        return mManager.createRetrofitService(LoginService.class).findPassword(body);
    }

}
