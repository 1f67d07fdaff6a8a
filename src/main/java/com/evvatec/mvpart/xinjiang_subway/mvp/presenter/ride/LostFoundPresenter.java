/*
 * Serves the lost-and-found screen with three requests that share one pipeline. Each public method
 * builds its repository call and hands it to toObservable with its own what code, so the screen
 * tells the replies apart only by msg.what. commonParam and commonParamPhone send the same body
 * and differ only in that code. toObservable runs the call on an io thread and shows loading while
 * it is subscribed. It delivers a successful result on the main thread.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.ride.LostFoundRepository;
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
 * 失物招领: the user's reports counted by big class (what 0), the notice (what 1) and the service phone (what 2).
 */
public class LostFoundPresenter extends BasePresenter<LostFoundRepository> {
    private RxErrorHandler mErrorHandler;

    public LostFoundPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(LostFoundRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Replies with what = 0 and a List<LostBean>.
     */
    public void lostFound(Message msg) {
        toObservable(msg, 0, mModel.lostFound());
    }

    /**
     * Posts {"key","type"}; replies with what = 1 and a CommonParamBean.
     */
    public void commonParam(Message msg, String key, String type) {
        // A null key or type is dropped from the body by org.json rather than sent as null. The
        // catch only logs, and the request goes out anyway.
        JSONObject json = new JSONObject();
        try {
            json.put("key", key);
            json.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        toObservable(msg, 1, mModel.commonParam(RequestBodyUitl.createRequestBody(json)));
    }

    /**
     * Same request as commonParam; replies with what = 2.
     */
    public void commonParamPhone(Message msg, String key, String type) {
        // Same body as commonParam. Only the what code 2 routes the reply to the phone display
        // rather than the notice.
        JSONObject json = new JSONObject();
        try {
            json.put("key", key);
            json.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        toObservable(msg, 2, mModel.commonParam(RequestBodyUitl.createRequestBody(json)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /** 请求在 io 线程执行, 成功时以 what 把结果交给页面, 失败时显示 msg */
    private <T> void toObservable(Message msg, int what, Observable<BaseResponse<T>> observable) {
        // The generic T lets one subscriber serve both list and single-bean replies. msg.obj gets
        // the raw result, so the screen must cast it according to what.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))// 错误重试机制
                .doOnSubscribe(disposable -> {
                    // Called on the main thread because of the subscribeOn(mainThread) that
                    // follows, so the view's loading state is changed on the UI thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<T>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<T> response) {
                        if (response.isSuccess()) {
                            // what is the code captured from the caller. Example: commonParamPhone
                            // passes 2, so its reply arrives with msg.what == 2. On failure
                            // nothing is delivered, and doFinally still hides loading.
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
