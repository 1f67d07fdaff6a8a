/*
 * Fetches the points history: record forwards the caller's RequestBody to ScoresService and
 * returns a response holding a list of IntegralRecordBean, with no paging or caching done in this
 * class.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.ScoresService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IntegralRecordBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class IntegralDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public IntegralDetailsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 积分记录
     * @param body
     * @return
     */
    public Observable<BaseResponse<List<IntegralRecordBean>>> record(RequestBody body) {
        // Any page or filter fields must already be in the body, because it is forwarded
        // untouched.
        return this.mManager.createRetrofitService(ScoresService.class).record(body);
    }
}
