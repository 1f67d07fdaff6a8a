/*
 * Loads the user's points summary through ScoresService.integral, a call that takes no request
 * body, and returns the IntegralBean response stream unchanged to the caller.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.ScoresService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IntegralBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class IntegralRepository implements IModel {
    /**
     * Injected once by the constructor and required to be non-null by integral().
     */
    private IRepositoryManager mManager;

    public IntegralRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * No cleanup is needed, because the only state is the manager reference.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * 积分详情
     * @return
     */
    public Observable<BaseResponse<IntegralBean>> integral() {
        return this.mManager.createRetrofitService(ScoresService.class).integral();
    }
}
