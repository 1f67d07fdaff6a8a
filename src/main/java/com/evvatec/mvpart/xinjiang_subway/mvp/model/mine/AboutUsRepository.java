/*
 * Gives the about-us screen one request: it passes a caller-built RequestBody through to
 * CommonService.commonParam and returns that Observable untouched, with no caching or threading
 * applied here.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CommonService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class AboutUsRepository implements IModel {
    private IRepositoryManager mManager;

    public AboutUsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Empty because the repository holds only the manager and opens nothing it must close.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * 公共内容
     * @param body
     * @return
     */
    public Observable<BaseResponse<CommonParamBean>> commonParam(RequestBody body) {
        return this.mManager.createRetrofitService(CommonService.class).commonParam(body);
    }
}
