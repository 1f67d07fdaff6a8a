/*
 * Model that fetches one lost-and-found entry by id through OtherService and returns the service
 * Observable as is.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OtherService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LostFoundBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SearchResultDetailsRepository implements IModel {

    private IRepositoryManager mManager;

    public SearchResultDetailsRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }


    /** 其他-失物招领详情 */
    public Observable<BaseResponse<LostFoundBean>> lostFoundDetail(String id) {
        // Passes the id straight through without checking it for null or empty, so any such value
        // reaches the service call unchanged.
        return mManager.createRetrofitService(OtherService.class).lostFoundDetail(id);
    }
}
