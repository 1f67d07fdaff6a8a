/*
 * Supplies the order details screen's model with its network calls. Each method asks the injected
 * repository manager for a Retrofit service interface and returns that interface's Observable
 * unchanged, with no caching or mapping. ticket, balance and ccbpay send a request body built by
 * the caller through the orders service. hasReadBuyTicketRole goes through the user service and
 * paySelect through the common service, and neither takes any input. Nothing is sent until the
 * caller subscribes, so threading and error handling belong to the subscriber.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.CommonService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.OrdersService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.UserService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CcbPayBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.HasReadBuyTicketRoleBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PaySelectBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignValueBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * 订单详情
 */
public class OrderDetailsRepository implements IModel 
{
    /**
     * Set once in the constructor. Each method resolves its service through this manager on every
     * call, so the class keeps no service references of its own.
     */
    private IRepositoryManager mManager;

    public OrderDetailsRepository(IRepositoryManager repositoryManager)
    {
        this.mManager = repositoryManager;
    }

    public Observable<BaseResponse<SignValueBean>> ticket(RequestBody requestBody)
    {
        return mManager.createRetrofitService(OrdersService.class).ticket(requestBody);
    }
    public Observable<BaseResponse<SignValueBean>> balance(RequestBody requestBody)
    {
        return mManager.createRetrofitService(OrdersService.class).balance(requestBody);
    }
    public Observable<BaseResponse<HasReadBuyTicketRoleBean>> hasReadBuyTicketRole()
    {
        return mManager.createRetrofitService(UserService.class).hasReadBuyTicketRole();
    }
    public Observable<BaseResponse<List<PaySelectBean>>> paySelect()
    {
        return mManager.createRetrofitService(CommonService.class).paySelect();
    }

    public Observable<BaseResponse<CcbPayBean>> ccbpay(RequestBody requestBody)
    {
        return mManager.createRetrofitService(OrdersService.class).ccbpay(requestBody);
    }

    /**
     * Empty because the only state is the manager reference, which this class does not own; there
     * are no subscriptions or buffers to release.
     */
    @Override
    public void onDestroy()
    {

    }
}
