package com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.Api;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UrlBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * @Description: 登录相关
 */
public interface LoginService {

    //发送手机验证码
    @Headers(Api.HEADER_API_VERSION)
    @POST("users/user/getCode")
    Observable<BaseResponse<Object>> code(@Body RequestBody requestBody);

    //用户注册
    @Headers(Api.HEADER_API_VERSION)
    @POST("users/user/register")
    Observable<BaseResponse<Object>> register(@Body RequestBody requestBody);

    //用户登录
    @Headers(Api.HEADER_API_VERSION)
    @POST("users/user/login")
    Observable<BaseResponse<UserBean>> login(@Body RequestBody requestBody);

    //绑定手机号
    @Headers(Api.HEADER_API_VERSION)
    @POST("users/user/bindMobile")
    Observable<BaseResponse<Object>> bindMobile(@Body RequestBody requestBody);

    //获取阿里授权签名
    @Headers(Api.HEADER_API_VERSION)
    @POST("users/user/aliLoginAuthSign")
    Observable<BaseResponse<UrlBean>> aliLoginAuthSign();

    //用户注册登录（支付宝）
    @Headers(Api.HEADER_API_VERSION)
    @POST("users/user/alipayLogin")
    Observable<BaseResponse<UserBean>> alipayLogin(@Body RequestBody requestBody);

    //用户找回密码
    @Headers(Api.HEADER_API_VERSION)
    @POST("users/user/findPassword")
    Observable<BaseResponse<Object>> findPassword(@Body RequestBody requestBody);

    //快速登录
    @Headers(Api.HEADER_API_VERSION)
    @POST("users/user/codeLogin")
    Observable<BaseResponse<UserBean>> codeLogin(@Body RequestBody requestBody);


}
