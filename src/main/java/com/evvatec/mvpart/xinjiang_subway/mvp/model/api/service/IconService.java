package com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.Api;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IconEntity;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IconPersonalBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * @Description: 图标相关
 */
public interface IconService {

    //首页图标
    @Headers(Api.HEADER_API_VERSION)
    @POST("settings/v1/icon/main")
    Observable<BaseResponse<List<IconEntity>>> iconMain();
    
    //首页底部“我的”图标
    @Headers(Api.HEADER_API_VERSION)
    @POST("settings/v1/icon/bottom")
    Observable<BaseResponse<List<IconEntity>>> iconBottom();
    
    //个人中心---我的---item图标v1
    @Headers(Api.HEADER_API_VERSION)
    @POST("settings/v1/icon/personal")
    Observable<BaseResponse<IconPersonalBean>> iconPersonal();
    
    //乘车码失效页图标v1
    @Headers(Api.HEADER_API_VERSION)
    @POST("settings/v1/icon/rode")
    Observable<BaseResponse<List<IconEntity>>> iconRode();
}
