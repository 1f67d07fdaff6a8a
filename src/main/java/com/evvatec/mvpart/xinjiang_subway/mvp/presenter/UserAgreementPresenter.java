/*
 * Fetches two kinds of parameter data from the server and passes the outcome back to a view
 * through a Message. Each public method builds a JSON body and runs the repository call on an IO
 * thread. It shows loading on subscribe and hides it when the stream ends. On the main thread it
 * then either posts the result to the message target under its own what code or shows the server's
 * msg text. Stream errors go to the RxErrorHandler taken from the AppComponent, which onDestroy
 * releases.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.UserAgreementRepository;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RunnerParamBean;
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

public class UserAgreementPresenter extends BasePresenter<UserAgreementRepository> {
    /**
     * Set from the AppComponent in the constructor, handed to every ErrorHandleSubscriber, and
     * cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public UserAgreementPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(UserAgreementRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }



    /**
     * Sends key and type as JSON and, on success, posts the CommonParamBean result with what 0.
     * JSONObject.put removes a mapping whose value is null, so commonParam(msg, null, "1") sends
     * only {"type":"1"}.
     */
    public void commonParam(Message msg, String key, String type) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", key);
            json.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first subscribeOn puts the request on the IO scheduler. The later
        // subscribeOn(mainThread) only places doOnSubscribe, and thus showLoading, on the main
        // thread. RetryWithDelay gets 0 as its retry count, so a failure is not retried. observeOn
        // runs onNext, onError and doFinally on the main thread.
        mModel.commonParam(RequestBodyUitl.createRequestBody(json))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CommonParamBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CommonParamBean> apiResp) {
                        if (apiResp.isSuccess()){
                            msg.what = 0;
                            msg.obj = apiResp.getResult();
                            // The what code is how the view tells the two requests apart: 0 here,
                            // 1 in runnerParam.
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(apiResp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
    /**
     * Same flow as commonParam, with only type in the body, a RunnerParamBean result and what 1.
     */
    public void runnerParam(Message msg, String type) {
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
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RunnerParamBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<RunnerParamBean> apiResp) {
                        if (apiResp.isSuccess()){
                            msg.what = 1;
                            msg.obj = apiResp.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(apiResp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
