/*
 * Fetches the user's points total from the repository with no request body and passes it to the
 * screen as what 0. toObservable does the common work: it runs the call on io, shows loading on
 * subscribe, and hides it when the stream finishes. On success, toObservable puts the result in
 * msg.obj and delivers msg; on failure, it shows the server message.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.IntegralRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 我的积分: what 0 为 IntegralBean
 */
public class IntegralPresenter extends BasePresenter<IntegralRepository> {

    /**
     * Handed to each ErrorHandleSubscriber so network errors reach the app-wide handler; released
     * in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public IntegralPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(IntegralRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * @Desc 积分查询
     */
    public void integral(Message msg) {
        toObservable(msg, 0, mModel.integral());
    }

    /**
     * 通用: 成功时以 what 交给界面, 否则显示服务端消息
     */
    private <T> void toObservable(Message msg, int what, Observable<BaseResponse<T>> observable) {
        // The first subscribeOn places the request on io. The later subscribeOn(mainThread) is the
        // one doOnSubscribe sees, so showLoading runs on the UI thread, and observeOn brings
        // results back there.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))// 错误重试机制
                .doOnSubscribe(disposable -> {
                    // Lets the presenter's teardown dispose of a query that is still pending.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<T>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<T> response) {
                        if (response.isSuccess()) {
                            msg.what = what;
                            msg.obj = response.getResult();
                            // msg is delivered but not recycled, so its fields stay intact for the
                            // caller.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a failed response, no message reaches the target's handler; only
                            // the text is shown.
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }

                    // Defers entirely to ErrorHandleSubscriber, so failures keep their default
                    // handling.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the base cleanup runs while the handler is still set.
        this.mErrorHandler = null;
    }
}
