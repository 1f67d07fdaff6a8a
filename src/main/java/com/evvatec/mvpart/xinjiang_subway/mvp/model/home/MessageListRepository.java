/*
 * Lists and deletes messages through MessageService, with a separate list method and delete method
 * for each kind: system, notice and activity. List calls take the caller's RequestBody and return
 * a list of MessageBean. Delete calls take a message id and return an untyped BaseResponse. Every
 * method creates the service from the injected IRepositoryManager and returns the Observable
 * unsubscribed.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.home;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.MessageBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class MessageListRepository implements IModel {

    private IRepositoryManager mManager;

    public MessageListRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The RequestBody is built by the caller and forwarded unchanged.
     */
    public Observable<BaseResponse<List<MessageBean>>> systemMsgList(RequestBody requestBody) {
        return mManager.createRetrofitService(MessageService.class).systemMsgList(requestBody);
    }

    public Observable<BaseResponse<List<MessageBean>>> noticeMsgList(RequestBody requestBody) {
        return mManager.createRetrofitService(MessageService.class).noticeMsgList(requestBody);
    }

    public Observable<BaseResponse<List<MessageBean>>> activityMsgList(RequestBody requestBody) {
        return mManager.createRetrofitService(MessageService.class).activityMsgList(requestBody);
    }

    /**
     * The delete must go to the same kind of endpoint the message was listed from, here the system
     * one.
     */
    public Observable<BaseResponse<Object>> systemMsgDelete(String messageId) {
        return mManager.createRetrofitService(MessageService.class).systemMsgDelete(messageId);
    }

    public Observable<BaseResponse<Object>> noticeMsgDelete(String messageId) {
        return mManager.createRetrofitService(MessageService.class).noticeMsgDelete(messageId);
    }

    public Observable<BaseResponse<Object>> activityMsgDelete(String messageId) {
        return mManager.createRetrofitService(MessageService.class).activityMsgDelete(messageId);
    }
}
