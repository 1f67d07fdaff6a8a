/*
 * Fetches the payment signing address and the signing state for the payment screen. Both public
 * methods pass their repository call to request with a fixed code, 0 for the address and 1 for the
 * state. request runs the call on an io thread and shows loading while it is subscribed. A
 * successful result goes back on the main thread in the caller's Message; any other reply shows
 * the server's text.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.ride.SelectPaymentMethodRepository;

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
 * 选择支付
 */
public class SelectPaymentMethodPresenter extends BasePresenter<SelectPaymentMethodRepository> {
    /**
     * Taken from the AppComponent and given to each ErrorHandleSubscriber; null once onDestroy has
     * run.
     */
    private RxErrorHandler mErrorHandler;

    public SelectPaymentMethodPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SelectPaymentMethodRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /** 签约地址 */
    public void withCode(Message message) {
        // Replies with what 0; msg.obj is whatever result type the repository call declares.
        request(message, mModel.withCode(), 0);
    }

    /** 签约状态 */
    public void signState(Message message) {
        // Replies with what 1, so the screen can tell the state apart from the address even when
        // both calls are running.
        request(message, mModel.signState(), 1);
    }

    /**
     * Unlike the other presenters, the what code comes last here. The generic T lets both calls
     * share one subscriber.
     */
    private <T> void request(Message message, Observable<BaseResponse<T>> observable, int what) {
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Runs on the UI thread because of the mainThread subscribeOn after it, so
                    // showLoading can touch the view.
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<T>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<T> response) {
                        // On failure the Message is not delivered, and doFinally still hides
                        // loading.
                        if (response.isSuccess()) {
                            message.what = what;
                            message.obj = response.getResult();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
