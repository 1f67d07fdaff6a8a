/*
 * Backs the redeem screen with two calls. convert goes to the scores service and commonParam to
 * the common service. Each sends a caller-built body and returns the service's Observable
 * unchanged.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CommonService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.ScoresService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 *  兑换
 */
public class RedeemRepository implements IModel 
{
    private IRepositoryManager mManager;

    public RedeemRepository(IRepositoryManager repositoryManager)
    {
        this.mManager = repositoryManager;
    }

    /**
     * The data is typed as Object, so a subscriber can read only the wrapper's own fields, not a
     * redemption payload.
     */
    public Observable<BaseResponse<Object>> convert(RequestBody requestBody)
    {
        return mManager.createRetrofitService(ScoresService.class).convert(requestBody);
    }
    /**
     * The same request as PurchaseSuccessRepository.commonParam.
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
