/*
 * Serves the main screen two independent read-only requests: the bottom icon list from IconService
 * and the app version details from CommonService. Each method gets its service from the manager at
 * call time and returns the Observable unchanged. Threading, error handling and unwrapping
 * BaseResponse are left to the subscriber.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CommonService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.IconService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AppVersion;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IconEntity;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MainRepository implements IModel {

    private IRepositoryManager mManager;

    public MainRepository(IRepositoryManager iRepositoryManager){
        this.mManager = iRepositoryManager;
    }

    //主页底部“我的”图标
    public Observable<BaseResponse<List<IconEntity>>> iconBottom() {
        return mManager.createRetrofitService(IconService.class).iconBottom();
    }

    //APP版本和更新信息
    public Observable<BaseResponse<AppVersion>> appVersion() {
        // A caller that needs both results must subscribe to each Observable, since neither
        // request triggers the other.
        return mManager.createRetrofitService(CommonService.class).appVersion();
    }

   /**
    * Holds no resources of its own, so there is nothing to release.
    */
   @Override
    public void onDestroy() {
    }

}
