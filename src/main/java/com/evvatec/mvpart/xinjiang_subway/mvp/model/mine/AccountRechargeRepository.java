/*
 * Supplies the account recharge request by passing the caller's RequestBody unchanged to
 * OrdersService.recharge. The SignValueBean response comes back as an Observable, and the caller
 * subscribes to it and schedules it.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OrdersService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignValueBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class AccountRechargeRepository implements IModel {
    private IRepositoryManager mManager;

    public AccountRechargeRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 账户充值
     * @param body
     * @return
     */
    public Observable<BaseResponse<SignValueBean>> recharge(RequestBody body) {
        // The service is fetched from the manager at each call instead of being kept in a field.
        return this.mManager.createRetrofitService(OrdersService.class).recharge(body);
    }
}
