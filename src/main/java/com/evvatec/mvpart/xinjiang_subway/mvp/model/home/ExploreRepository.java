/*
 * Fetches the explore information list by handing the caller's RequestBody to
 * OtherService.informationAll, which comes from the injected IRepositoryManager.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.home;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OtherService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.ExploreBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ExploreRepository implements IModel {

    private IRepositoryManager mManager;

    public ExploreRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * Empty because the only state is the manager reference.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * The Observable is returned without subscribing, so no request runs until the caller
     * subscribes.
     */
    public Observable<BaseResponse<List<ExploreBean>>> informationAll(RequestBody requestBody) {
        return mManager.createRetrofitService(OtherService.class).informationAll(requestBody);
    }
}
