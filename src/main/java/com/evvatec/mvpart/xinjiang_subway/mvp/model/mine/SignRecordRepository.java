/*
 * Fetches the sign-in history from the scores service. history takes no input and returns the
 * service's Observable unchanged.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.ScoresService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignHistoryBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 签到记录
 */
public class SignRecordRepository implements IModel 
{
    private IRepositoryManager mManager;

    public SignRecordRepository(IRepositoryManager repositoryManager)
    {
        this.mManager = repositoryManager;
    }


    /**
     * There are no parameters, so each call sends an identical request and the class offers no
     * paging or filtering.
     */
    public  Observable<BaseResponse<SignHistoryBean>> history()
    {
        return mManager.createRetrofitService(ScoresService.class).history();
    }


    @Override
    public void onDestroy()
    {

    }

}
