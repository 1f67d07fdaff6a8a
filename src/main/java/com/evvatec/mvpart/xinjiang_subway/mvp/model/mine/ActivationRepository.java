/*
 * Backs the activation screen with two independent requests: ticketDetail reads a record detail
 * through OrdersService, and commonParam reads shared content through CommonService. Both forward
 * the caller's RequestBody unchanged and share only the injected manager, so they can be called in
 * either order.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CommonService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OrdersService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RecordDetailBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ActivationRepository implements IModel {
    /**
     * Set once by the constructor; both request methods dereference it, so it must not be null.
     */
    private IRepositoryManager mManager;

    public ActivationRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 票卡详情
     * @param body
     * @return
     */
    public Observable<BaseResponse<RecordDetailBean>> ticketDetail(RequestBody body) {
        return this.mManager.createRetrofitService(OrdersService.class).ticketDetail(body);
    }

    /**
     * 公共内容
     * @param body
     * @return
     */
    public Observable<BaseResponse<CommonParamBean>> commonParam(RequestBody body) {
        return this.mManager.createRetrofitService(CommonService.class).commonParam(body);
    }
}
