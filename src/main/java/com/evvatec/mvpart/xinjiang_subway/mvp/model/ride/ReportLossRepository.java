/*
 * Model for reporting an item: lostCategory fetches the category list and lostFoundAdd submits a
 * new entry, each through OtherService with a body the caller builds. No state is shared, and the
 * code imposes no order on the two calls.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OtherService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LostCategoryBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ReportLossRepository implements IModel {

    private IRepositoryManager mManager;


    public ReportLossRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }


    /** 其他-添加失物招领 */
    public Observable<BaseResponse<Object>> lostFoundAdd(RequestBody requestBody) {
        // Forwards the body unchanged; the response is typed as Object, so callers should rely
        // only on the wrapper's fields and not on a payload shape.
        return mManager.createRetrofitService(OtherService.class).lostFoundAdd(requestBody);
    }

    /** 其他-获取失物招领分类 */
    public Observable<BaseResponse<List<LostCategoryBean>>> lostCategory(RequestBody requestBody) {
        // Obtains OtherService from the manager and returns its Observable with no operators
        // added.
        return mManager.createRetrofitService(OtherService.class).lostCategory(requestBody);
    }


}
