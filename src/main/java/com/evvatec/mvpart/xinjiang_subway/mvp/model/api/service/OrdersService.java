/*
 * Declares the order-side HTTP endpoints as a Retrofit interface, so the app gets a generated
 * implementation from a Retrofit instance instead of building these requests by hand. Every method
 * maps to one POST path under orders/ and returns an RxJava Observable of BaseResponse wrapping a
 * typed payload. That return type needs an RxJava call adapter registered on the Retrofit builder.
 * The paths are relative, so they resolve against that instance's base URL; they fall into the
 * userTicket, alipay, pay, ticketDetail, rode and ccbpay groups. Methods that take a RequestBody
 * send it unchanged, so the caller decides its JSON content and media type; methods without one
 * post an empty body. No state is kept here.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CcbPayBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.DegreeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RecordDetailBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RodeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RodeStateBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RodeV2Bean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignResultBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignUrlBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignValueBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserTicketBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserTicketState;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.WalletRecordBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Two overloads share the name ticketDetail, so the argument list chooses the endpoint. The
 * no-argument one posts to v1 ticketDetail/userTicketState and returns UserTicketState. The
 * RequestBody one posts to v1 ticketDetail/detail and returns RecordDetailBean. ticketState
 * reaches the v3 userTicketState path and returns the same type as the no-argument ticketDetail.
 * Payload classes are shared across endpoints. SignValueBean comes back from recharge, balance,
 * routePay, reTicket, reBalance, ticket and overtimeFeePay, and CcbPayBean from both ccbpay calls,
 * so a change to either class affects every call listed.
 */
public interface OrdersService {
    /*二维码订单查询*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v1/userTicket")
    Observable<BaseResponse<List<UserTicketBean>>> userTicket(@Body RequestBody body);

    /*记录详情*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v1/userTicket/recordDetail")
    Observable<BaseResponse<RecordDetailBean>> recordDetail(@Body RequestBody body);
    /*用户对钱包的操作记录查询*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/userWalletRecord/list")
    Observable<BaseResponse<List<WalletRecordBean>>> userWalletRecord(@Body RequestBody body);
    /*二维码调用接口 生成二维码*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v1/userTicket/activate")
    Observable<BaseResponse<Object>> activate(@Body RequestBody body);
    /*查询用户签约状态*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v1/userAlipaySign/state")
    Observable<BaseResponse<SignResultBean>> signState();
    /*获取签约链接*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v1/alipay/withCode")
    Observable<BaseResponse<SignUrlBean>> withCode();
    /*充值*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v1/alipay/recharge")
    Observable<BaseResponse<SignValueBean>> recharge(@Body RequestBody body);
    /**
     * Posts the caller's body to pay/balance rather than to an alipay path, yet returns the same
     * SignValueBean as recharge and routePay, so one result handler can read all three. Nothing in
     * this interface links it to recharge or checks the body; how callers combine these calls is
     * decided outside this type.
     */
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v1/pay/balance")
    Observable<BaseResponse<SignValueBean>> balance(@Body RequestBody body);
    /*获取车票*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v1/alipay/routePay")
    Observable<BaseResponse<SignValueBean>> routePay(@Body RequestBody body);
    /*取消订单*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v1/alipay/cancel")
    Observable<BaseResponse<Object>> cancel(@Body RequestBody body);
    /*退票*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/ticketRefund")
    Observable<BaseResponse<Object>> ticketRefund(@Body RequestBody body);
    /*用户车票票卡状态*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v1/ticketDetail/userTicketState")
    Observable<BaseResponse<UserTicketState>> ticketDetail();
    /*用户车票票卡状态*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v3/ticketDetail/userTicketState")
    Observable<BaseResponse<UserTicketState>> ticketState();
    /*车票成功详情*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v1/ticketDetail/detail")
    Observable<BaseResponse<RecordDetailBean>> ticketDetail(@Body RequestBody body);
    /*改签自由limit*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v1/alipay/reTicket")
    Observable<BaseResponse<SignValueBean>> reTicket(@Body RequestBody body);
    /**
     * Posts to pay/reBalance and returns SignValueBean, just as reTicket does for its alipay path.
     * The two methods differ only in path, so the caller selects the endpoint by choosing the
     * method. Nothing here checks that the body suits the chosen path.
     */
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v1/pay/reBalance")
    Observable<BaseResponse<SignValueBean>> reBalance(@Body RequestBody body);
    /*交易码查询*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v1/ticketDetail/getOpendPay")
    Observable<BaseResponse<Object>> getOpendPay();
    /*购票*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v1/alipay/ticket")
    Observable<BaseResponse<SignValueBean>> ticket(@Body RequestBody body);
    //进站后状态判断
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v3/rode/rodeState")
    Observable<BaseResponse<RodeStateBean>> rodeState();
    //行程列表接口
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v3/rode")
    Observable<BaseResponse<RodeV2Bean>> rode(@Body RequestBody body);

    /**
     * 日常行程详情
     */
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v1/rode/detail")
    Observable<BaseResponse<RodeBean>> rodeDetail(@Body RequestBody body);

    /**
     * 超时行程详情
     */
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v3/rode/overTimeRodeDetail")
    Observable<BaseResponse<RodeBean>> overTimeRodeDetail(@Body RequestBody body);


    /*阿里超时扣款*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/v1/alipay/overtimeFeePay")
    Observable<BaseResponse<SignValueBean>> overtimeFeePay(@Body RequestBody body);


    //==================================建行支付================================================
    /*建行发起支付*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/ccbpay/v1/ticket")
    Observable<BaseResponse<CcbPayBean>> ccbpay(@Body RequestBody body);
    /*建行慢时长扣费*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/api/ccbpay/v1/reTicket")
    Observable<BaseResponse<CcbPayBean>> ccbReTicket(@Body RequestBody body);
    //恶意欠费度
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("orders/running/degree")
    Observable<BaseResponse<DegreeBean>> degree();



}
