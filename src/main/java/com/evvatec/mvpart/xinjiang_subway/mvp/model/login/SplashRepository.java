/*
 * Model for the splash screen. Its one request fetches the start-page data from OtherService and
 * returns the Observable to the caller.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.login;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OtherService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.StartAdBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SplashRepository implements IModel {
    private IRepositoryManager mManager;

    public SplashRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 获取启动页
     */
    public Observable<BaseResponse<StartAdBean>> start() {
        // This call matches WelcomeRepository.start; both hit OtherService.start.
        return mManager.createRetrofitService(OtherService.class).start();
    }

}
