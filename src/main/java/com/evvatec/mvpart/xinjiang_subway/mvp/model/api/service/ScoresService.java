/*
 * Declares the points and sign-in endpoints under scores/ as a Retrofit interface; each method
 * posts to a relative path and returns an RxJava Observable of BaseResponse. Only convert and
 * record send a caller-built RequestBody, and the other three post an empty body.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IntegralBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IntegralRecordBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignHistoryBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignIntegralBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The sign and history paths sit under scores/api/userSign with no version segment, while the
 * integral paths use scores/api/v1, so a change to the base path must handle both forms.
 */
public interface ScoresService {
    /*获取签到积分*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("scores/api/userSign/sign")
    Observable<BaseResponse<SignIntegralBean>> sign();
    /*积分兑换卡券*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("scores/api/v1/integral/convert")
    Observable<BaseResponse<Object>> convert(@Body RequestBody body);
    /*获取积分路径*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("scores/api/v1/integral/num")
    Observable<BaseResponse<IntegralBean>> integral();
    /*获记录*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("scores/api/v1/integral/record")
    Observable<BaseResponse<List<IntegralRecordBean>>> record(@Body RequestBody body);
    /*签到记录*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("scores/api/userSign/history")
    Observable<BaseResponse<SignHistoryBean>> history();
}
