/*
 * Fetches the message category list from MessageRepository. On success it hands the list to the
 * page through the caller's Message with what 0; otherwise it shows the server message. The
 * request runs on an io thread, while loading is shown on the main thread and hidden when the
 * chain ends by any path.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.home;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.MsgBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.home.MessageRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 消息分类
 */
public class MessagePresenter extends BasePresenter<MessageRepository> {
    private RxErrorHandler mErrorHandler;

    public MessagePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MessageRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 消息分类列表
     */
    public void message(Message msg) {
        mModel.message()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // This runs on the main thread because of the subscribeOn placed after it,
                    // which keeps the showLoading call on the UI thread.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MsgBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MsgBean>> apiResp) {
                        if (apiResp.isSuccess()) {
                            // what 0 is the only code this presenter sends, and obj holds the List
                            // of MsgBean from getResult.
                            msg.what = 0;
                            msg.obj = apiResp.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(apiResp.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base cleanup so the destroyed presenter holds no reference to the
        // handler.
        this.mErrorHandler = null;
    }
}
