/*
 * Wraps one user-service call. setPayPwd sends a caller-built body and returns the Observable from
 * the service without changing it.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.UserService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class SetPayPasswordRepository implements IModel 
{
    private IRepositoryManager mManager;

    public SetPayPasswordRepository(IRepositoryManager repositoryManager)
    {
        this.mManager = repositoryManager;
    }

    /**
     * The data is typed as Object, so the subscriber can read only the wrapper's own fields.
     */
    public Observable<BaseResponse<Object>> setPayPwd(RequestBody requestBody)
    {
        return mManager.createRetrofitService(UserService.class).setPayPwd(requestBody);
    }

    @Override
    public void onDestroy()
    {

    }

}
