/*
 * Reads the current user's authentication detail: userAuth takes no argument and calls
 * UserService.userAuth, so whatever identifies the user must come from outside this class, not
 * from a request body.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.UserService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserAuthBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CertificationInformationRepository implements IModel {
    private IRepositoryManager mManager;

    public CertificationInformationRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Nothing to tear down, because only the manager reference is held.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * 用户认证详情
     * @return
     */
    public Observable<BaseResponse<UserAuthBean>> userAuth() {
        return this.mManager.createRetrofitService(UserService.class).userAuth();
    }
}
