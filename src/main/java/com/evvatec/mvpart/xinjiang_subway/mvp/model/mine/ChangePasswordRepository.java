/*
 * Wraps the password change request: updatePwd forwards the caller's RequestBody to UserService
 * and returns a BaseResponse<Object>, leaving any input validation to its callers.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.UserService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ChangePasswordRepository implements IModel {
    private IRepositoryManager mManager;

    public ChangePasswordRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 修改密码
     * @param body
     * @return
     */
    public Observable<BaseResponse<Object>> updatePwd(RequestBody body) {
        // The service instance is obtained through the manager on each call rather than held in a
        // field.
        return this.mManager.createRetrofitService(UserService.class).updatePwd(body);
    }
}
