/*
 * Serves the mine page with three requests that differ only in the repository call and the what
 * code. All three are routed through the generic toObservable helper. userDetail posts an empty
 * JSON body and answers with what 0, iconPersonal answers with what 2, and adPlug answers with
 * what -1, so the page must switch on these codes. Each request runs on io, shows loading on the
 * main thread and, on a success response, puts the result in the given Message before dispatching
 * it.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.main;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.main.MineRepository;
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
 * 我的
 */
public class MinePresenter extends BasePresenter<MineRepository> {
    private RxErrorHandler mErrorHandler;

    public MinePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MineRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 获取用户信息
     */
    public void userDetail(Message msg) {
        // The body is built from an empty JSONObject, so no parameters are added for this request.
        toObservable(msg, 0, mModel.userDetail(RequestBodyUitl.createRequestBody(new JSONObject())));
    }

    /**
     * 个人Icon
     */
    public void iconPersonal(Message msg) {
        toObservable(msg, 2, mModel.iconPersonal());
    }

    /**
     * 弹窗广告图
     */
    public void adPlug(Message msg) {
        // what -1 keeps the ad result separate from the user detail at 0 and the icons at 2.
        toObservable(msg, -1, mModel.adPlug());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }

    /** 请求在 io 线程执行, 成功时以 what 把结果交给页面, 失败时显示 msg */
    private <T> void toObservable(Message msg, int what, Observable<BaseResponse<T>> observable) {
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))// 错误重试机制
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Runs on the main thread because of the following subscribeOn, so the view is
                    // touched on the UI thread.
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
                });
    }
}
