/*
 * Serves the trip detail screen with five requests. rodeDetail and overTimeRodeDetail load a
 * RodeBean for a normal or an overtime trip, routePay and overtimeFeePay start a payment and each
 * returns a SignValueBean, and adRode loads trip ads from OtherService. The four order calls go
 * through OrdersService, and no method shares state beyond the manager, so the caller decides
 * which detail and which payment go together.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OrdersService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OtherService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdRodeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RodeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignValueBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ItineraryDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public ItineraryDetailsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 行程详情
     * @param body
     * @return
     */
    public Observable<BaseResponse<RodeBean>> rodeDetail(RequestBody body) {
        return this.mManager.createRetrofitService(OrdersService.class).rodeDetail(body);
    }

    /**
     * 行程付款
     * @param body
     * @return
     */
    public Observable<BaseResponse<SignValueBean>> routePay(RequestBody body) {
        // Shares its SignValueBean result type with overtimeFeePay, so both payment paths give
        // back the same response shape.
        return this.mManager.createRetrofitService(OrdersService.class).routePay(body);
    }

    /**
     * 超时费用付款
     * @param body
     * @return
     */
    public Observable<BaseResponse<SignValueBean>> overtimeFeePay(RequestBody body) {
        return this.mManager.createRetrofitService(OrdersService.class).overtimeFeePay(body);
    }

    /**
     * 超时行程详情
     * @param body
     * @return
     */
    public Observable<BaseResponse<RodeBean>> overTimeRodeDetail(RequestBody body) {
        return this.mManager.createRetrofitService(OrdersService.class).overTimeRodeDetail(body);
    }

    /**
     * 行程广告
     * @return
     */
    public Observable<BaseResponse<List<AdRodeBean>>> adRode() {
        // Takes no body, unlike the other four methods here.
        return this.mManager.createRetrofitService(OtherService.class).adRode();
    }
}
