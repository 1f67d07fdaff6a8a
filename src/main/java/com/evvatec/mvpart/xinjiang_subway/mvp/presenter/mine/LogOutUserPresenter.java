/*
 * Sends the account closing request, which has no body, and tells the screen when the server
 * confirms it. The request runs on the io pool, loading is shown on the UI thread at subscribe,
 * and loading is hidden when the stream ends. A successful response delivers msg with what 0 and
 * the result. A failed one shows the server message, and transport errors go to the handler kept
 * from the constructor.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.LogOutUserRepository;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 注销账户
 */
public class LogOutUserPresenter extends BasePresenter<LogOutUserRepository> {
    /**
     * Given to the subscriber so that network failures get the app-wide handling; released in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public LogOutUserPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(LogOutUserRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 注销账户
     */
    public void closeMobile(Message msg) {
        // The later subscribeOn(mainThread) governs doOnSubscribe, so showLoading runs on the UI
        // thread while the call itself stays on io.
        mModel.closeMobile()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Tracked so that presenter teardown can cancel the request.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        if (value.isSuccess()) {
                            msg.what = 0;
                            msg.obj = value.getResult();
                            // Delivers msg unrecycled; on a failed response the target's handler
                            // is never called.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after BasePresenter's own teardown.
        mErrorHandler = null;
    }
}
