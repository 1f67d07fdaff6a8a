/*
 * Supplies the calls behind an unpaid order: recordDetail, reTicket, ccbReTicket, cancel and
 * paySelect. Every method except paySelect sends a caller-built request body through the orders
 * service. paySelect uses the common service and takes no input. Each call resolves its Retrofit
 * service from the stored manager and returns the Observable as it comes, leaving subscription,
 * threading and error handling to the caller.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CommonService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OrdersService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CcbPayBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PaySelectBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RecordDetailBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignValueBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class OrderNoPayRepository implements IModel 
{
    /**
     * Injected through the constructor and read by every request method; never reassigned.
     */
    private IRepositoryManager mManager;

    public OrderNoPayRepository(IRepositoryManager repositoryManager)
    {
        this.mManager = repositoryManager;
    }

    public Observable<BaseResponse<RecordDetailBean>> recordDetail(RequestBody requestBody)
    {
        return mManager.createRetrofitService(OrdersService.class).recordDetail(requestBody);
    }

    public Observable<BaseResponse<SignValueBean>> reTicket(RequestBody requestBody)
    {
        return mManager.createRetrofitService(OrdersService.class).reTicket(requestBody);
    }
    /**
     * The response data is typed as Object, so callers can rely only on the wrapper's own fields,
     * not on a payload shape.
     */
    public Observable<BaseResponse<Object>> cancel(RequestBody requestBody)
    {
        return mManager.createRetrofitService(OrdersService.class).cancel(requestBody);
    }
    /**
     * The same request as OrderDetailsRepository.paySelect, so both screens receive the same list
     * type of payment options.
     */
    public Observable<BaseResponse<List<PaySelectBean>>> paySelect()
    {
        return mManager.createRetrofitService(CommonService.class).paySelect();
    }

    /**
     * Returns a CcbPayBean, as ccbpay does in OrderDetailsRepository, while reTicket returns a
     * SignValueBean from the same orders service.
     */
    public Observable<BaseResponse<CcbPayBean>> ccbReTicket(RequestBody requestBody)
    {
        return mManager.createRetrofitService(OrdersService.class).ccbReTicket(requestBody);
    }

    @Override
    public void onDestroy()
    {

    }

}
