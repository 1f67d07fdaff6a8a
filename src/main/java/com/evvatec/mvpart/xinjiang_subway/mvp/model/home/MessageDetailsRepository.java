/*
 * Fetches the detail of a single message by its id from MessageService, with one method for each
 * message kind: system, notice and activity. Each call creates the service through the injected
 * IRepositoryManager and returns an Observable of MsgDetailBean without subscribing.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.home;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.MsgDetailBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MessageDetailsRepository implements IModel {

    private IRepositoryManager mManager;

    public MessageDetailsRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The caller must pick the method that matches the message's kind; the id is passed through
     * unchanged.
     */
    public Observable<BaseResponse<MsgDetailBean>> systemMsgDetail(String messageId) {
        return mManager.createRetrofitService(MessageService.class).systemMsgDetail(messageId);
    }

    public Observable<BaseResponse<MsgDetailBean>> noticeMsgDetail(String messageId) {
        return mManager.createRetrofitService(MessageService.class).noticeMsgDetail(messageId);
    }

    public Observable<BaseResponse<MsgDetailBean>> activityMsgDetail(String messageId) {
        return mManager.createRetrofitService(MessageService.class).activityMsgDetail(messageId);
    }
}
