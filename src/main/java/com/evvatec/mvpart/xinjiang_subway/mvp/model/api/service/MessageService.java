package com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.Api;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.HasNotBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.MessageBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.MsgBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.MsgDetailBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * @Description: 消息相关
 */
public interface MessageService {

    //消息分类列表
    @Headers(Api.HEADER_API_VERSION)
    @POST("messages/api/v1/message")
    Observable<BaseResponse<List<MsgBean>>> message();

    //所有消息是否未读 v1
    @Headers(Api.HEADER_API_VERSION)
    @POST("messages/api/v1/message/dot")
    Observable<BaseResponse<HasNotBean>> dot();

    //系统消息列表
    @Headers(Api.HEADER_API_VERSION)
    @POST("messages/api/v1/message/systemMsgList")
    Observable<BaseResponse<List<MessageBean>>> systemMsgList(@Body RequestBody requestBody);

    //系统消息详情
    @Headers(Api.HEADER_API_VERSION)
    @POST("messages/api/v1/message/detail/{msgId}")
    Observable<BaseResponse<MsgDetailBean>> systemMsgDetail(@Path("msgId") String msgId);

    //删除系统消息
    @Headers(Api.HEADER_API_VERSION)
    @POST("messages/api/v1/message/delete/{msgId}")
    Observable<BaseResponse<Object>> systemMsgDelete(@Path("msgId") String msgId);

    //活动消息列表
    @Headers(Api.HEADER_API_VERSION)
    @POST("messages/api/v1/activityMessage")
    Observable<BaseResponse<List<MessageBean>>> activityMsgList(@Body RequestBody requestBody);

    //活动消息详情
    @Headers(Api.HEADER_API_VERSION)
    @POST("messages/api/v1/activityMessage/detail/{msgId}")
    Observable<BaseResponse<MsgDetailBean>> activityMsgDetail(@Path("msgId") String msgId);

    //删除活动消息
    @Headers(Api.HEADER_API_VERSION)
    @POST("messages/api/v1/activityMessage/delete/{msgId}")
    Observable<BaseResponse<Object>> activityMsgDelete(@Path("msgId") String msgId);

    //通知消息列表
    @Headers(Api.HEADER_API_VERSION)
    @POST("messages/api/v1/noticeMessage")
    Observable<BaseResponse<List<MessageBean>>> noticeMsgList(@Body RequestBody requestBody);

    //通知消息详情
    @Headers(Api.HEADER_API_VERSION)
    @POST("messages/api/v1/noticeMessage/detail/{msgId}")
    Observable<BaseResponse<MsgDetailBean>> noticeMsgDetail(@Path("msgId") String msgId);

    //删除通知消息
    @Headers(Api.HEADER_API_VERSION)
    @POST("messages/api/v1/noticeMessage/delete/{msgId}")
    Observable<BaseResponse<Object>> noticeMsgDelete(@Path("msgId") String msgId);

}
