/*
 * Model with two independent remote reads. lostFound goes to OtherService with no arguments, and
 * commonParam sends a caller-built body to CommonService. Both return the service Observable as
 * is, and neither call depends on the other or on shared state.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CommonService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OtherService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LostBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class LostFoundRepository implements IModel {

    private IRepositoryManager mManager;

    public LostFoundRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }


    /** 其他-失物招领查询 */
    public Observable<BaseResponse<List<LostBean>>> lostFound() {
        // Takes no request body, so any filtering of the returned list is left to the caller; the
        // service Observable is returned without added operators.
        return mManager.createRetrofitService(OtherService.class).lostFound();
    }

    /** 公用参数查询 */
    public Observable<BaseResponse<CommonParamBean>> commonParam(RequestBody requestBody) {
        // Passes the caller's body unchanged to CommonService, which is obtained fresh from the
        // manager; this class does no validation.
        return mManager.createRetrofitService(CommonService.class).commonParam(requestBody);
    }

}
