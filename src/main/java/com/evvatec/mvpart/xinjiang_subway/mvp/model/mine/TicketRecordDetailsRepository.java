/*
 * Backs the ticket record details screen with three orders-service calls. ticketDetail returns the
 * same RecordDetailBean as OrderNoPayRepository.recordDetail, while ticketRefund and activate
 * return untyped data. Each sends a caller-built body and returns the service's Observable without
 * changing it.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OrdersService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RecordDetailBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class TicketRecordDetailsRepository implements IModel 
{
    private IRepositoryManager mManager;

    public TicketRecordDetailsRepository(IRepositoryManager repositoryManager)
    {
        this.mManager = repositoryManager;
    }

    public Observable<BaseResponse<RecordDetailBean>> ticketDetail(RequestBody requestBody)
    {
        return mManager.createRetrofitService(OrdersService.class).ticketDetail(requestBody);
    }                                    
    /**
     * The data is typed as Object, as it is for activate, so the subscriber can read only the
     * wrapper's own fields.
     */
    public Observable<BaseResponse<Object>> ticketRefund(RequestBody requestBody)
    {
        return mManager.createRetrofitService(OrdersService.class).ticketRefund(requestBody);
    }
    public Observable<BaseResponse<Object>> activate(RequestBody requestBody)
    {
        return mManager.createRetrofitService(OrdersService.class).activate(requestBody);
    }

    @Override
    public void onDestroy()
    {

    }

}
