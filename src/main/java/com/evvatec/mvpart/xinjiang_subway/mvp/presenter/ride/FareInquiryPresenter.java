/*
 * Fetches one parameter record for a type string and hands it to the screen. runnerParam wraps the
 * type in a JSON body and sends it through the repository on an io thread. The screen's loading
 * state shows while the call is subscribed. The result is delivered on the main thread in the
 * caller's Message. A failed reply shows the server text, and errors go to RxErrorHandler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RunnerParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.ride.FareInquiryRepository;
import com.evvatec.mvpart.xinjiang_subway.util.RequestBodyUitl;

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
 * 出行查询: the ride-discount banner (what 0).
 */
public class FareInquiryPresenter extends BasePresenter<FareInquiryRepository> {
    private RxErrorHandler mErrorHandler;

    public FareInquiryPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FareInquiryRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Posts {"type"}; replies with what = 0 and a RunnerParamBean.
     */
    public void runnerParam(Message msg, String type) {
        // With Android's org.json, a null type removes the key instead of storing null, so the
        // body becomes {}. Example: type "1" gives {"type":"1"}. The catch only logs, and the
        // request is still sent with whatever was put.
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mModel.runnerParam(RequestBodyUitl.createRequestBody(json))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the later subscribeOn(mainThread), so
                    // showLoading reaches the view on the UI thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RunnerParamBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<RunnerParamBean> apiResp) {
                        // A failed reply is not delivered to handleMessage. Only showMessage runs,
                        // and doFinally hides loading in both cases.
                        if (apiResp.isSuccess()) {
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
        // BasePresenter cleans up before the handler is cleared; after this, runnerParam must not
        // be called, since the subscriber would get a null handler.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
