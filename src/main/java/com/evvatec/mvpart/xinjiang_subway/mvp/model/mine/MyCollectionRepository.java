/*
 * Fetches the user's collection: userCollect sends the caller's RequestBody to UserService and
 * returns a response holding a list of ExploreBean, with no filtering or caching in this class.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.UserService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.ExploreBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class MyCollectionRepository implements IModel {
    private IRepositoryManager mManager;

    public MyCollectionRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Empty because this repository tracks and caches no requests.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * 我的收藏列表
     * @param body
     * @return
     */
    public Observable<BaseResponse<List<ExploreBean>>> userCollect(RequestBody body) {
        return this.mManager.createRetrofitService(UserService.class).userCollect(body);
    }
}
