/*
 * Model for payment signing with two argument-free calls to OrdersService: withCode asks for a
 * signing address and signState asks for the current signing status. Each returns its service
 * Observable directly, and this class keeps no state between them.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OrdersService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignResultBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignUrlBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SelectPaymentMethodRepository implements IModel {

    private IRepositoryManager mManager;

    public SelectPaymentMethodRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    /** 订单支付-获取签约地址 */
    public Observable<BaseResponse<SignUrlBean>> withCode() {
        // Sends no parameters, so the request carries only what the service layer itself attaches;
        // the result comes back wrapped without changes.
        return mManager.createRetrofitService(OrdersService.class).withCode();
    }

    /** 订单支付-获取签约状态 */
    public Observable<BaseResponse<SignResultBean>> signState() {
        // Like withCode, it obtains OrdersService from the manager and adds no retry, polling or
        // threading.
        return mManager.createRetrofitService(OrdersService.class).signState();
    }

}
