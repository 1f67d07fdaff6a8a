/*
 * Serves the recertification screen with two user-service calls. authUser sends a caller-built
 * body. uploadFile sends multipart parts, exactly as PersonalInformationRepository.uploadFile
 * does, and returns a PicBean. Neither call alters the Observable it returns.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.UserService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PicBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RecertificationRepository implements IModel 
{
    private IRepositoryManager mManager;

    public RecertificationRepository(IRepositoryManager repositoryManager)
    {
        this.mManager = repositoryManager;
    }

    /**
     * The data is typed as Object, so only the wrapper's own fields are typed for the subscriber.
     */
    public Observable<BaseResponse<Object>> authUser(RequestBody requestBody)
    {
        return mManager.createRetrofitService(UserService.class).authUser(requestBody);
    }

    /** -----------------------------------上传文件-----------------------------------*/

    public Observable<BaseResponse<PicBean>> uploadFile(MultipartBody.Part[] parts)
    {
        // The caller assembles the parts array; this method only forwards it to the service.
        return mManager.createRetrofitService(UserService.class).uploadFile(parts);
    }

    @Override
    public void onDestroy()
    {

    }
}
