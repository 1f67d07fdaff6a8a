/*
 * Loads one advertisement's detail for the banner screen by handing the caller's RequestBody to
 * OtherService.adDetail and returning the AdBean response stream as is.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OtherService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class BannerDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public BannerDetailsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 广告详情
     * @param body
     * @return
     */
    public Observable<BaseResponse<AdBean>> adDetail(RequestBody body) {
        // An empty or malformed body is not rejected here; it is forwarded as given.
        return this.mManager.createRetrofitService(OtherService.class).adDetail(body);
    }
}
