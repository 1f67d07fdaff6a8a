/*
 * Sends the real-name check: cardIsRight passes the caller's RequestBody to UserService and
 * returns a BaseResponse<Object>, so no typed payload is declared for the result.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.UserService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class AuthenticationRepository implements IModel {
    private IRepositoryManager mManager;

    public AuthenticationRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * No resources to release, since the class holds only the manager.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * 实名认证
     * @param body
     * @return
     */
    public Observable<BaseResponse<Object>> cardIsRight(RequestBody body) {
        return this.mManager.createRetrofitService(UserService.class).cardIsRight(body);
    }
}
