/*
 * Model that forwards one query to the remote CommonService. The caller builds the request body,
 * and runnerParam hands the service's Observable straight back.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CommonService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RunnerParamBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class FareInquiryRepository implements IModel {

    private IRepositoryManager mManager;

    public FareInquiryRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }


    @Override
    public void onDestroy() {

    }


    /** 公用查询-单独逻辑查询执行接口 */
    public Observable<BaseResponse<RunnerParamBean>> runnerParam(RequestBody requestBody) {
        // Gets the CommonService from the manager on every call and passes the body through; no
        // scheduling or error mapping is added here, so the subscriber handles threads and
        // failures.
        return mManager.createRetrofitService(CommonService.class).runnerParam(requestBody);
    }


}
