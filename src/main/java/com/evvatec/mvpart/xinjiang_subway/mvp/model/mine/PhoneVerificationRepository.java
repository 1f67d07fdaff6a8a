/*
 * Wraps the single code request of the login service. It sends the caller's body and returns an
 * Observable whose data is untyped.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.LoginService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class PhoneVerificationRepository implements IModel 
{
    /**
     * Set in the constructor and used only by code to resolve the login service.
     */
    private IRepositoryManager mManager;

    public PhoneVerificationRepository(IRepositoryManager repositoryManager)
    {
        this.mManager = repositoryManager;
    }


    public Observable<BaseResponse<Object>> code(RequestBody requestBody)
    {
        return mManager.createRetrofitService(LoginService.class).code(requestBody);
    }

    @Override
    public void onDestroy()
    {

    }

}
