/*
 * Feeds the balance page with one page of wallet history and the user's details, both sent through
 * the generic toObservable helper. userWalletRecord posts time, pageNow and a fixed page size and
 * answers with what 0. userDetail posts an empty JSON body and answers with what 1. The helper
 * runs each request on io, shows and hides loading on the main thread and puts a success result in
 * the caller's Message.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.BalanceRepository;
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
 * 余额: what 0 为一页 WalletRecordBean, what 1 为 UserBean
 */
public class BalancePresenter extends BasePresenter<BalanceRepository> {

    private RxErrorHandler mErrorHandler;

    public BalancePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(BalanceRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * @Desc 账户余额记录
     */
    public void userWalletRecord(Message msg, String time, String pageNow) {
        // All three values go as strings, pageSize included. pageNow is passed through unchanged,
        // so the caller picks the page, for example "2" with the fixed size of "10". A null time
        // or pageNow leaves that key out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("time", time);
            jsonObject.put("pageNow", pageNow);
            // Fixed at ten rows per request, and callers cannot change it.
            jsonObject.put("pageSize", "10");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // what 0 tells the page the result is the wallet record page rather than the user detail.
        toObservable(msg, 0, mModel.userWalletRecord(RequestBodyUitl.createRequestBody(jsonObject)));
    }

    /**
     * @Desc 用户信息
     */
    public void userDetail(Message msg) {
        // An empty JSONObject is the body, so no parameters are added, and the answer comes back
        // as what 1.
        toObservable(msg, 1, mModel.userDetail(RequestBodyUitl.createRequestBody(new JSONObject())));
    }

    /**
     * 通用: 成功时以 what 交给界面, 否则显示服务端消息
     */
    private <T> void toObservable(Message msg, int what, Observable<BaseResponse<T>> observable) {
        // T is inferred per call from the repository's response type, and what is captured for the
        // success branch.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))// 错误重试机制
                .doOnSubscribe(disposable -> {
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
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }

                    // Only calls the parent, so failures still go to the shared error handler, and
                    // doFinally still hides loading.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the presenter drops the handler.
        this.mErrorHandler = null;
    }
}
