/*
 * Loads the trip list: rode forwards the caller's RequestBody to OrdersService and returns one
 * RodeV2Bean wrapped in BaseResponse, not a List like the other record calls in this package.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OrdersService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RodeV2Bean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class MyItineraryRepository implements IModel {
    private IRepositoryManager mManager;

    public MyItineraryRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Nothing to release, because only the manager is held.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * 行程列表
     * @param body
     * @return
     */
    public Observable<BaseResponse<RodeV2Bean>> rode(RequestBody body) {
        return this.mManager.createRetrofitService(OrdersService.class).rode(body);
    }
}
