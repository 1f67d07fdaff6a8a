/*
 * Fetches common parameters for the purchase success screen through the common service. It sends
 * the caller's body and returns the Observable without changing it.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CommonService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * 购票成功
 */
public class PurchaseSuccessRepository implements IModel 
{
    private IRepositoryManager mManager;

    public PurchaseSuccessRepository(IRepositoryManager repositoryManager)
    {
        this.mManager = repositoryManager;
    }

    /**
     * The same request as RedeemRepository.commonParam; both return a CommonParamBean from a
     * caller-built body.
     */
    public Observable<BaseResponse<CommonParamBean>> commonParam(RequestBody requestBody)
    {
        return mManager.createRetrofitService(CommonService.class).commonParam(requestBody);
    }

    @Override
    public void onDestroy()
    {

    }

}
