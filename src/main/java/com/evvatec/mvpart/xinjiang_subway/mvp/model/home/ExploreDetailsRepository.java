/*
 * Serves the explore detail screen by forwarding each call to a Retrofit service created from the
 * injected IRepositoryManager and returning its Observable unchanged. detail and share go through
 * OtherService, while addCollect and cancelCollect go through UserService. The manager is the only
 * state, and onDestroy has nothing to release.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.home;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OtherService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.UserService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.ExploreBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ExploreDetailsRepository implements IModel {

    private IRepositoryManager mManager;

    public ExploreDetailsRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseResponse<ExploreBean>> detail(RequestBody requestBody) {
        return mManager.createRetrofitService(OtherService.class).detail(requestBody);
    }

    public Observable<BaseResponse<Object>> share(RequestBody requestBody) {
        return mManager.createRetrofitService(OtherService.class).share(requestBody);
    }


    public Observable<BaseResponse<Object>> addCollect(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).addCollect(requestBody);
    }

    /**
     * Unlike the other three methods, this takes a plain id string rather than a RequestBody.
     */
    public Observable<BaseResponse<Object>> cancelCollect(String id) {
        return mManager.createRetrofitService(UserService.class).cancelCollect(id);
    }
}
