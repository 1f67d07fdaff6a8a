package com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.Api;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.GenerateKeyBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.GetQRCodeResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * @Description: 二维码相关
 */
public interface CodeService {

    /**
     * 刷新二维码
     */
    @Headers(Api.HEADER_API_VERSION)
    @POST("codes/api/v1/code/generate")
    Observable<BaseResponse<GetQRCodeResponse>> generate();

    //获取 支付码、第三方签约信息（银联专属）v1
    @Headers(Api.HEADER_API_VERSION)
    @POST("codes/api/v1/code/generateKey")
    Observable<BaseResponse<GenerateKeyBean>> generateKey();

    //获取 华为pay的基础配置参数
    @Headers(Api.HEADER_API_VERSION)
    @POST("codes/api/v3/code/basicParam")
    Observable<BaseResponse<GetQRCodeResponse>> basicParam();


    //外放模式从零开始，开启外放模式
    @Headers(Api.HEADER_API_VERSION)
    @POST("codes/api/v1/code/generateCarryNumber")
    Observable<BaseResponse<GetQRCodeResponse>> generateCarryNumber();


    //外放模式从零开始，开启外放模式
    @Headers(Api.HEADER_API_VERSION)
    @POST("codes/api/v3/code/generateCarryNumber")
    Observable<BaseResponse<GetQRCodeResponse>> generateCarryNumber(@Body RequestBody requestBody);



}
