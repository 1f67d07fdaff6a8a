/*
 * Model that requests the facility details for a station from OtherService, using a body the
 * caller builds, and returns the service Observable unchanged.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OtherService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BranchBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class StationFacilitiesDetailsRepository implements IModel {

    private IRepositoryManager mManager;

    public StationFacilitiesDetailsRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    /** 其他-站点设施详情查询 */
    public Observable<BaseResponse<BranchBean>> branch(RequestBody requestBody) {
        // Obtains OtherService from the manager and forwards the body; the single result stays in
        // the response wrapper, and the subscriber handles failures.
        return mManager.createRetrofitService(OtherService.class).branch(requestBody);
    }



}
