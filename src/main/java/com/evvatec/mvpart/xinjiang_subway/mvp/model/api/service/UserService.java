/*
 * Declares the user account endpoints under users/ as a Retrofit interface, each method returning
 * an RxJava Observable of BaseResponse around its payload. Profile, password, phone,
 * authentication and favourites calls post a caller-built RequestBody unchanged. userAuth and
 * hasReadBuyTicketRole post no body. The two upload methods instead send a multipart request made
 * from parts the caller assembles, and cancelCollect carries its id in the URL path. Many calls
 * return BaseResponse<Object>, leaving the data untyped for the caller to read. The interface
 * holds no state.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.ExploreBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.HasReadBuyTicketRoleBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PicBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserAuthBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface UserService {
    /*修改信息*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("users/api/user/updateInfo")
    Observable<BaseResponse<Object>> updateInfo(@Body RequestBody body);
    /*修改密码*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("users/api/user/updatePwd")
    Observable<BaseResponse<Object>> updatePwd(@Body RequestBody body);
    /*设置密码*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("users/api/user/setPayPwd")
    Observable<BaseResponse<Object>> setPayPwd(@Body RequestBody body);
    /*修改手机号码*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("users/api/user/updateMobile")
    Observable<BaseResponse<Object>> updateMobile(@Body RequestBody body);
    /*是否已阅读购票规则*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("users/api/user/hasReadBuyTicketRole")
    Observable<BaseResponse<HasReadBuyTicketRoleBean>> hasReadBuyTicketRole();
    /*上传图片*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @Multipart
    @POST("users/api/v1/file/uploadFile")
    Observable<BaseResponse<PicBean>> uploadFile(@Part MultipartBody.Part[] file);
    /*上传图片 优惠卡*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @Multipart
    @POST("users/api/v1/file/uploadFiles")
    Observable<BaseResponse<List<String>>> uploadFiles(@Part List<MultipartBody.Part> file);

    /*查询用户认证信息*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("users/api/v1/userAuth")
    Observable<BaseResponse<UserAuthBean>> userAuth();

    /*查询用户收藏*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("users/api/v1/userCollect")
    Observable<BaseResponse<List<ExploreBean>>> userCollect(@Body RequestBody body);

    /*用户添加收藏*/
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("users/api/v1/userCollect/add")
    Observable<BaseResponse<Object>> addCollect(@Body RequestBody body);

    /**
     * 用户取消收藏
     */
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("users/api/v1/userCollect/cancel/{informationId}")
    Observable<BaseResponse<Object>> cancelCollect(@Path("informationId") String informationId);

    /**
     * 获取用户信息
     */
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("users/api/user/userDetail")
    Observable<BaseResponse<UserBean>> userDetail(@Body RequestBody body);

    /**
     * 支付宝认证
     */
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("users/api/user/authUser")
    Observable<BaseResponse<Object>> authUser(@Body RequestBody body);
    /**
     * 身份认证
     */
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("users/api/user/cardIsRight")
    Observable<BaseResponse<Object>> cardIsRight(@Body RequestBody body);

    /**
     * Posts the caller's body to users/user/checkCode, a path without the api segment that the
     * other user calls use. It returns BaseResponse<Object>, so the caller must interpret the data
     * itself.
     */
    @Headers("\"Content-Type: application/json\",\"Accept: application/json\"")
    @POST("users/user/checkCode")
    Observable<BaseResponse<Object>> checkCode(@Body RequestBody body);
}
