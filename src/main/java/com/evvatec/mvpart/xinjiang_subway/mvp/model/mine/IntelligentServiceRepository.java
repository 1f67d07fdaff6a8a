/*
 * Backs the customer-service screen with two CommonService requests: customer loads the list of
 * service entries with no arguments, and commonParam fetches shared content from a caller-built
 * body. The two calls share no state beyond the manager and may run in any order.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CommonService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CustomerBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class IntelligentServiceRepository implements IModel {
    private IRepositoryManager mManager;

    public IntelligentServiceRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 客服列表
     * @return
     */
    public Observable<BaseResponse<List<CustomerBean>>> customer() {
        return this.mManager.createRetrofitService(CommonService.class).customer();
    }

    /**
     * 公共内容
     * @param body
     * @return
     */
    public Observable<BaseResponse<CommonParamBean>> commonParam(RequestBody body) {
        // Makes the same commonParam call as the other repositories, with the body passed through
        // unchanged.
        return this.mManager.createRetrofitService(CommonService.class).commonParam(body);
    }
}
