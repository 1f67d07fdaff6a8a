/*
 * Requests trip details, pays for a trip or an overtime fee by order number, and loads an ad, all
 * through the private toObservable helper. Each order method wraps orderNo in a JSON body and
 * picks a what code. The detail calls share 0, the two payment calls share 1, and adRode uses 2,
 * so the target cannot tell which detail or payment call produced a result from what alone. On
 * success, toObservable delivers the result; on failure, it shows the server message.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.ItineraryDetailsRepository;
import com.evvatec.mvpart.xinjiang_subway.util.RequestBodyUitl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

/**
 * Holds the error handler for all five requests; the repository from the constructor serves as
 * mModel.
 */
public class ItineraryDetailsPresenter extends BasePresenter<ItineraryDetailsRepository> {
    private RxErrorHandler mErrorHandler;

    public ItineraryDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ItineraryDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void rodeDetail(Message msg, String orderNo) {
        // The body is {"orderNo":"…"}. A null orderNo drops the key, because Android's
        // JSONObject.put removes a key that is given null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Delivered as what 0, the same code overTimeRodeDetail uses.
        toObservable(msg, 0, mModel.rodeDetail(RequestBodyUitl.createRequestBody(jsonObject)));
    }

    public void overTimeRodeDetail(Message msg, String orderNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shares what 0 with rodeDetail, so a screen calling both must track which request it
        // started.
        toObservable(msg, 0, mModel.overTimeRodeDetail(RequestBodyUitl.createRequestBody(jsonObject)));
    }

    public void routePay(Message msg, String orderNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Delivered as what 1, the same code overtimeFeePay uses.
        toObservable(msg, 1, mModel.routePay(RequestBodyUitl.createRequestBody(jsonObject)));
    }

    public void overtimeFeePay(Message msg, String orderNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        toObservable(msg, 1, mModel.overtimeFeePay(RequestBodyUitl.createRequestBody(jsonObject)));
    }

    public void adRode(Message msg) {
        // Sends no body and delivers as what 2.
        toObservable(msg, 2, mModel.adRode());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /** 请求在 io 线程执行, 成功时以 what 把结果交给页面, 失败时显示 msg */
    private <T> void toObservable(Message msg, int what, Observable<BaseResponse<T>> observable) {
        // The request runs on io. The later subscribeOn(mainThread) makes doOnSubscribe, and so
        // showLoading, run on the UI thread, and observeOn returns onNext and doFinally there.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))// 错误重试机制
                .doOnSubscribe(disposable -> {
                    // Lets the presenter's teardown dispose of a detail or payment call that has
                    // not finished.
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
                            // msg goes to its target unrecycled, so its what and obj stay
                            // readable.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }
}
