/*
 * Provides two common-service lookups for ticket types. timesCardType returns a list of plain
 * strings and takes no input. queryQrTypeInfo returns SubwayTicketBean entries for one type. Both
 * return the service's Observable unchanged.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CommonService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SubwayTicketBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 地铁地铁新开通·次票新开通·年票信息列表
 */
public class SubwayTicketRepository implements IModel 
{
    private IRepositoryManager mManager;

    public SubwayTicketRepository(IRepositoryManager repositoryManager)
    {
        this.mManager = repositoryManager;
    }


    public  Observable<BaseResponse<List<String>>> timesCardType()
    {
        return mManager.createRetrofitService(CommonService.class).timesCardType();
    }
    /**
     * qr_type is passed as a plain string rather than a request body. The Retrofit annotation on
     * the service method decides whether it goes into the path, the query or a form field.
     */
    public  Observable<BaseResponse<List<SubwayTicketBean>>> queryQrTypeInfo(String qr_type)
    {
        return mManager.createRetrofitService(CommonService.class).queryQrTypeInfo(qr_type);
    }

    @Override
    public void onDestroy()
    {

    }
}
