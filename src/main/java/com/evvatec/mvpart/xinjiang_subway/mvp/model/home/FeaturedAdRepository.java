/*
 * Loads a list of AdBean items by passing the caller's RequestBody to OtherService.specialByType,
 * created through the injected IRepositoryManager.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.home;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OtherService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class FeaturedAdRepository implements IModel {

    private IRepositoryManager mManager;

    public FeaturedAdRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The caller's body decides which items come back; the Observable is returned unchanged and
     * only runs once subscribed.
     */
    public Observable<BaseResponse<List<AdBean>>> specialByType(RequestBody requestBody) {
        return mManager.createRetrofitService(OtherService.class).specialByType(requestBody);
    }
}
