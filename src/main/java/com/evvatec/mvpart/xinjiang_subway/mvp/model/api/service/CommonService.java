package com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.Api;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AppVersion;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CustomerBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LetterApologyBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PaySelectBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RunnerParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SubwayTicketBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SuggestionCategoryBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SwitchCardBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.TicketConfigBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * @Description: 应用通用配置
 */
public interface CommonService {

    //APP版本和更新信息
    @Headers(Api.HEADER_API_VERSION)
    @POST("settings/appVersion")
    Observable<BaseResponse<AppVersion>> appVersion();

    //关闭账户
    @Headers(Api.HEADER_API_VERSION)
    @POST("users/api/user/closeMobile")
    Observable<BaseResponse<Object>> closeMobile();

    //常用参数
    @Headers(Api.HEADER_API_VERSION)
    @POST("settings/v1/commonParam")
    Observable<BaseResponse<CommonParamBean>> commonParam(@Body RequestBody requestBody);

    //客服电话
    @Headers(Api.HEADER_API_VERSION)
    @POST("settings/v1/customer")
    Observable<BaseResponse<List<CustomerBean>>> customer();

    //乘车码多付钱后转账流程接口
    @Headers(Api.HEADER_API_VERSION)
    @POST("others/api/v1/apologize")
    Observable<BaseResponse<List<LetterApologyBean>>> letterApologyForTokenList(@Body RequestBody requestBody);

    //后端返回地址，网页跳转状态————致歉书v1
    @Headers(Api.HEADER_API_VERSION)
    @POST("others/v1/apologize")
    Observable<BaseResponse<List<LetterApologyBean>>> letterApologyList(@Body RequestBody requestBody);

    
    //支付通道
    @Headers(Api.HEADER_API_VERSION)
    @POST("settings/v1/commonParam/paySelect")
    Observable<BaseResponse<List<PaySelectBean>>> paySelect();
    
    //次/日/月等票卡    用户持有的票卡信息           /userRode/queryQrTypeInfo/{qrTypeFlag};
    @Headers(Api.HEADER_API_VERSION)
    @POST("users/api/userRode/queryQrTypeInfo/{qrTypeFlag}")
    Observable<BaseResponse<List<SubwayTicketBean>>> queryQrTypeInfo(@Path("qrTypeFlag") String qrTypeFlag);
    
    //快捷充值金额
    @Headers(Api.HEADER_API_VERSION)
    @POST("settings/v1/runnerParam")
    Observable<BaseResponse<RunnerParamBean>> runnerParam(@Body RequestBody requestBody);
    
    //意见反馈
    @Headers(Api.HEADER_API_VERSION)
    @POST("others/api/v1/suggestionCategory")
    Observable<BaseResponse<List<SuggestionCategoryBean>>> suggestionCategory();
    
    //切卡提示
    @Headers(Api.HEADER_API_VERSION)
    @POST("settings/v1/commonParam/switchCardTips")
    Observable<BaseResponse<SwitchCardBean>> switchCardTips();

    //意见反馈新建
    @Headers(Api.HEADER_API_VERSION)
    @POST("others/api/v1/userSuggestion/add")
    Observable<BaseResponse<Object>> addSuggestion(@Body RequestBody requestBody);


    //APP电子票配置
    @Headers(Api.HEADER_API_VERSION)
    @POST("settings/v1/commonParam/ticketConfig")
    Observable<BaseResponse<TicketConfigBean>> ticketConfig();
    
    //电子票卡类型
    @Headers(Api.HEADER_API_VERSION)
    @POST("settings/v1/commonParam/timesCardType")
    Observable<BaseResponse<List<String>>> timesCardType();

}
