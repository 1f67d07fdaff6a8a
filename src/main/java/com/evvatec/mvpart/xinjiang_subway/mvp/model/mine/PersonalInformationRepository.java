/*
 * Wraps the user-service calls for the personal information screen. uploadFile sends multipart
 * parts, updateInfo sends a caller-built body, and userAuth takes no input. Each call resolves the
 * service from the stored manager and returns its Observable unchanged.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.UserService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PicBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserAuthBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInformationRepository implements IModel 
{
    private IRepositoryManager mManager;

    public PersonalInformationRepository(IRepositoryManager repositoryManager)
    {
        this.mManager = repositoryManager;
    }

    /**
     * The parts array is handed straight to the service, so the caller builds every part,
     * including its form name and media type.
     */
    public Observable<BaseResponse<PicBean>> uploadFile(MultipartBody.Part[] parts)
    {
        return mManager.createRetrofitService(UserService.class).uploadFile(parts);
    }

    /**
     * The data is typed as Object; only the response wrapper carries usable fields.
     */
    public Observable<BaseResponse<Object>> updateInfo(RequestBody requestBody)
    {
        return mManager.createRetrofitService(UserService.class).updateInfo(requestBody);
    }

    public Observable<BaseResponse<UserAuthBean>> userAuth()
    {
        return mManager.createRetrofitService(UserService.class).userAuth();
    }

    @Override
    public void onDestroy()
    {

    }

}
