/*
 * Fetches the user's ticket purchase records through the orders service. It sends a caller-built
 * body and returns the list Observable as is.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OrdersService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserTicketBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * 购票记录
 */
public class TicketPurchaseRecordRepository implements IModel 
{
    private IRepositoryManager mManager;

    public TicketPurchaseRecordRepository(IRepositoryManager repositoryManager)
    {
        this.mManager = repositoryManager;
    }


    /**
     * The caller's body carries any filter or paging fields; this method only forwards it to the
     * service.
     */
    public  Observable<BaseResponse<List<UserTicketBean>>> userTicket(RequestBody requestBody)
    {
        return mManager.createRetrofitService(OrdersService.class).userTicket(requestBody);
    }



    @Override
    public void onDestroy()
    {

    }

}
