/*
 * Fetches the message overview list from MessageService.message, created through the injected
 * IRepositoryManager, and returns the Observable unsubscribed.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.home;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.MsgBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MessageRepository implements IModel {

    private IRepositoryManager mManager;

    public MessageRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Takes no arguments, since this request needs neither a body nor an id.
     */
    public Observable<BaseResponse<List<MsgBean>>> message() {
        return mManager.createRetrofitService(MessageService.class).message();
    }

}
