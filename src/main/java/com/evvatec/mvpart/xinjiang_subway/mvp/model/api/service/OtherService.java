/*
 * Declares the content, advertising, lost-and-found and activity endpoints under the others/
 * prefix as a Retrofit interface whose methods each return an RxJava Observable of BaseResponse
 * around a typed payload. Paths are relative, so they resolve against the base URL of whichever
 * Retrofit instance creates this interface. Most methods are POSTs that either send a caller-built
 * RequestBody as-is or send no body at all. Three are GETs (start, adPlug and adRode), and
 * lostFoundDetail puts its argument in the URL instead of the body. No state is held.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdRodeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BranchBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.ExploreBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LostBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LostCategoryBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LostFoundBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.OperationTimeBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SpecialBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.StartAdBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Three kinds of request shaping appear here. First, adPlug appends its int position as a query
 * parameter, so adPlug(2) requests others/v1/ad/plug?position=2. Second, lostFoundDetail
 * substitutes lostId into the path, so "15" yields others/api/v1/lostFound/detail/15; Retrofit
 * URL-encodes the value and rejects a null one with an IllegalArgumentException. Third, adDetail,
 * adExposure and adStay each return a single AdBean, while ad, riding, specialByType and
 * information return lists of it, so a change to AdBean reaches all seven. start and adPlug share
 * StartAdBean.
 */
public interface OtherService {
    /*启动页*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @GET("others/v1/ad/start")
    Observable<BaseResponse<StartAdBean>> start();
    /*弹窗接口*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/v1/ad")
    Observable<BaseResponse<List<AdBean>>> ad();
    /*获取轨道信息*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/v1/operationTime")
    Observable<BaseResponse<List<OperationTimeBean>>> operationTime(@Body RequestBody body);
    /*获取支线信息*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/v1/branch")
    Observable<BaseResponse<BranchBean>> branch(@Body RequestBody body);
    /*获取消息详情*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/v1/information/detail")
    Observable<BaseResponse<ExploreBean>> detail(@Body RequestBody body);
    /*任意界面获取最新资讯*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/v1/information/main")
    Observable<BaseResponse<List<ExploreBean>>> main();
    /*获取帮助*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/v1/guidance")
    Observable<BaseResponse<Object>> guidance();
    /*获取资讯信息*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/v1/information")
    Observable<BaseResponse<List<ExploreBean>>> informationAll(@Body RequestBody body);
    /*用户点击资讯，分享资讯访问记录*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/api/information/share")
    Observable<BaseResponse<Object>> share(@Body RequestBody body);
    /*查询获取物品类别*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/api/v1/lostFound/lostCategory")
    Observable<BaseResponse<List<LostCategoryBean>>> lostCategory(@Body RequestBody body);
    /*查询遗失物品*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/api/v1/lostFound")
    Observable<BaseResponse<List<LostBean>>> lostFound();
    /*添加遗失物品发布*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/api/v1/lostFound/add")
    Observable<BaseResponse<Object>> lostFoundAdd(@Body RequestBody body);
    /*查询物品详情*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/api/v1/lostFound/detail/{lostId}")
    Observable<BaseResponse<LostFoundBean>> lostFoundDetail(@Path("lostId") String lostId);
    /*查询物品分页*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/api/v1/lostFound/list")
    Observable<BaseResponse<List<LostFoundBean>>> lostFoundList(@Body RequestBody body);
    /*获取Banner*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/v1/ad/riding")
    Observable<BaseResponse<List<AdBean>>> riding(@Body RequestBody body);
    /*获取活动专区列表*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/v1/special")
    Observable<BaseResponse<List<SpecialBean>>> specialList();
    /*获取活动推荐*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/v1/ad/special")
    Observable<BaseResponse<Object>> special();
    /*获取活动Ad列表*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/v1/ad/specialByType")
    Observable<BaseResponse<List<AdBean>>> specialByType(@Body RequestBody body);
    /*点击上报接口*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/v1/ad/detail")
    Observable<BaseResponse<AdBean>> adDetail(@Body RequestBody body);
    /*曝光上报接口*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/v1/ad/exposure")
    Observable<BaseResponse<AdBean>> adExposure(@Body RequestBody body);
    /*驻足上报接口*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/v1/ad/stay")
    Observable<BaseResponse<AdBean>> adStay(@Body RequestBody body);
    /*后台页面插件接口*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @GET("others/v1/ad/plug")
    Observable<BaseResponse<StartAdBean>> adPlug(@Query("position") int position);
    /*获取乘车广告*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @GET("others/v1/ad/rode")
    Observable<BaseResponse<List<AdRodeBean>>> adRode();
    /*获取资讯接口信息*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("others/v1/ad/information")
    Observable<BaseResponse<List<AdBean>>> information();

}
