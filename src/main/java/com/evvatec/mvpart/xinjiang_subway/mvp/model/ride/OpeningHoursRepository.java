/*
 * Model with two remote calls that each take a caller-built request body. operationTime is sent to
 * OtherService and yields a list, while runnerParam is sent to CommonService and yields a single
 * bean. Neither call keeps state here, so they can be made in any order.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CommonService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OtherService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.OperationTimeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RunnerParamBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class OpeningHoursRepository implements IModel {

    private IRepositoryManager mManager;

    public OpeningHoursRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    /** 其他-开通运营时间查询 */
    public Observable<BaseResponse<List<OperationTimeBean>>> operationTime(RequestBody requestBody) {
        // Looks up OtherService through the manager and forwards the body; the list result arrives
        // in the response wrapper untouched, and an empty list is passed on as is.
        return mManager.createRetrofitService(OtherService.class).operationTime(requestBody);
    }


    /** 公用查询-单独逻辑查询执行接口 */
    public Observable<BaseResponse<RunnerParamBean>> runnerParam(RequestBody requestBody) {
        // Same delegation as operationTime, but through CommonService; threading and error
        // handling belong to whoever subscribes.
        return mManager.createRetrofitService(CommonService.class).runnerParam(requestBody);
    }


}
