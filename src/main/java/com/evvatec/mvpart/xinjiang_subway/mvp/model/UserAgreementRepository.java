/*
 * Fetches two settings payloads, common parameters and runner parameters, each as a POST to
 * CommonService with a request body built by the caller. Both methods follow the same pass-through
 * pattern, returning the service Observable without transforming it.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CommonService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RunnerParamBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class UserAgreementRepository implements IModel {

    private IRepositoryManager mManager;

    public UserAgreementRepository(IRepositoryManager iRepositoryManager){
        this.mManager = iRepositoryManager;
    }

    /**
     * The body is forwarded as is. Building it, including its content, is the caller's job, and
     * runnerParam below follows the same contract.
     */
    public Observable<BaseResponse<CommonParamBean>> commonParam(RequestBody requestBody) {
        return mManager.createRetrofitService(CommonService.class).commonParam(requestBody);
    }

    public Observable<BaseResponse<RunnerParamBean>> runnerParam(RequestBody requestBody) {
        return mManager.createRetrofitService(CommonService.class).runnerParam(requestBody);
    }

   /**
    * No subscriptions or caches are held here, so nothing needs to be released.
    */
   @Override
    public void onDestroy() {
    }

}
