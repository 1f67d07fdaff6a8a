/*
 * Exposes the account-closing request to a presenter by asking the injected repository manager for
 * the CommonService client and passing its call straight through.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CommonService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class LogOutUserRepository implements IModel {

    private IRepositoryManager mManager;

    public LogOutUserRepository(IRepositoryManager iRepositoryManager){
        this.mManager = iRepositoryManager;
    }

    //关闭账户
    public Observable<BaseResponse<Object>> closeMobile() {
        // The Retrofit RxJava observable is cold, so the closeMobile POST is sent only when the
        // caller subscribes; nothing here retries or maps errors.
        return mManager.createRetrofitService(CommonService.class).closeMobile();
    }

   @Override
    public void onDestroy() {
    }

}
