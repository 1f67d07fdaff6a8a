/*
 * Feeds the balance screen from two services: userWalletRecord fetches a list of wallet records
 * from OrdersService, and userDetail fetches the user profile from UserService. Each call forwards
 * its RequestBody as given, and the two requests share no state beyond the injected manager.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OrdersService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.UserService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.WalletRecordBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class BalanceRepository implements IModel {
    private IRepositoryManager mManager;

    public BalanceRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 账户余额记录
     * @param body
     * @return
     */
    public Observable<BaseResponse<List<WalletRecordBean>>> userWalletRecord(RequestBody body) {
        // Any filter or paging the list needs has to be encoded by the caller, because the body is
        // neither inspected nor altered here.
        return this.mManager.createRetrofitService(OrdersService.class).userWalletRecord(body);
    }

    /**
     * 用户信息
     * @param body
     * @return
     */
    public Observable<BaseResponse<UserBean>> userDetail(RequestBody body) {
        return this.mManager.createRetrofitService(UserService.class).userDetail(body);
    }
}
