/*
 * Serves the operating-info screen with three requests that run through the shared toObservable
 * pipeline. operationTime sends a station query built from coordinates or a name. openInfo and
 * otherRunInfo both call runnerParam and differ only in the what code they reply with.
 * toObservable runs the call on an io thread and shows loading while it is subscribed. On success
 * it fills the caller's Message and delivers it on the main thread; otherwise it shows the server
 * text.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.ride.OpeningHoursRepository;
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
 * 运营信息: arrivals at a station (what 0), the opening-info (what 1) and other-info (what 2) images.
 */
public class OpeningHoursPresenter extends BasePresenter<OpeningHoursRepository> {
    private RxErrorHandler mErrorHandler;

    public OpeningHoursPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OpeningHoursRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Either the coordinates (hasLat "1") or the station name (hasLat "2") name the station; way is
     * the direction. Replies with what = 0 and a List<OperationTimeBean>.
     */
    public void operationTime(Message msg, String hasLat, String way, String lon, String lat, String standName) {
        // All five keys are put, and the server picks by hasLat which of them to read. Example:
        // hasLat "2", way and standName given, lon and lat null. org.json drops null values, so
        // only hasLat, way and standName are sent. The catch only logs.
        JSONObject json = new JSONObject();
        try {
            json.put("hasLat", hasLat);
            json.put("way", way);
            json.put("lon", lon);
            json.put("lat", lat);
            json.put("standName", standName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reply code 0 is fixed here, so the screen reads msg.obj as the arrivals list only when
        // what is 0.
        toObservable(msg, 0, mModel.operationTime(RequestBodyUitl.createRequestBody(json)));
    }

    /**
     * Posts {"type"}; replies with what = 1 and a RunnerParamBean.
     */
    public void openInfo(Message msg, String type) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same repository call and bean type as otherRunInfo. The what code 1 is the only way the
        // screen can tell this image apart from the one with code 2.
        toObservable(msg, 1, mModel.runnerParam(RequestBodyUitl.createRequestBody(json)));
    }

    /**
     * Posts {"type"}; replies with what = 2 and a RunnerParamBean.
     */
    public void otherRunInfo(Message msg, String type) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Differs from openInfo only in what 2; the type the caller passes selects which record
        // the server returns.
        toObservable(msg, 2, mModel.runnerParam(RequestBodyUitl.createRequestBody(json)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /** 请求在 io 线程执行, 成功时以 what 把结果交给页面, 失败时显示 msg */
    private <T> void toObservable(Message msg, int what, Observable<BaseResponse<T>> observable) {
        // One pipeline for every reply type. The io subscribeOn governs the request, and the later
        // mainThread subscribeOn governs doOnSubscribe.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))// 错误重试机制
                .doOnSubscribe(disposable -> {
                    // Runs on the UI thread, so the view's showLoading can be called directly.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<T>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<T> response) {
                        if (response.isSuccess()) {
                            // Sets the caller's code, e.g. 1 for openInfo, then delivers. A failed
                            // reply leaves msg untouched, and doFinally hides loading either way.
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
