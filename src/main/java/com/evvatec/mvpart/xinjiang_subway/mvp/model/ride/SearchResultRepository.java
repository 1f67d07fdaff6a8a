/*
 * Model that requests a list of lost-and-found entries from OtherService, using a body the caller
 * builds, and returns the service Observable unchanged.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OtherService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LostFoundBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class SearchResultRepository implements IModel {

    private IRepositoryManager mManager;


    public SearchResultRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }


    /** 其他-失物招领列表 */
    public Observable<BaseResponse<List<LostFoundBean>>> lostFoundList(RequestBody requestBody) {
        // Looks up OtherService through the manager and forwards the body; whatever filtering the
        // body carries is applied remotely, and an empty list is returned as is.
        return mManager.createRetrofitService(OtherService.class).lostFoundList(requestBody);
    }


}
