/*
 * Backs a detail screen for explore content: loading one item, adding and removing a collection
 * entry, and reporting a share. Each of the four request methods runs its repository call on an IO
 * thread and shows loading on the main thread at subscription. doFinally hides it again. The
 * result goes to the Message target under a distinct what code from 0 to 3. When isSuccess is
 * false, the server's msg is shown instead. The RxErrorHandler from the AppComponent receives
 * stream errors and is released in onDestroy.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.home;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.ExploreBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.home.ExploreDetailsRepository;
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

public class ExploreDetailsPresenter extends BasePresenter<ExploreDetailsRepository> {
    private RxErrorHandler mErrorHandler;

    public ExploreDetailsPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(ExploreDetailsRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }


    /**
     * Posts informationId and userId as JSON and delivers the ExploreBean with what 0. A null
     * userId is left out of the body, because JSONObject.put removes a key whose value is null:
     * detail(msg, "5", null) sends {"informationId":"5"}.
     */
    public void detail(Message msg, String informationId,String userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("informationId", informationId);
            json.put("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The IO subscribeOn runs the request. The second subscribeOn only moves doOnSubscribe,
        // and so showLoading, to the main thread. RetryWithDelay gets 0 as its retry count, so one
        // failure ends the stream.
        mModel.detail(RequestBodyUitl.createRequestBody(json))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExploreBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ExploreBean> apiResp) {
                        // A response with isSuccess false is shown as text and not forwarded. Only
                        // exceptions thrown by the stream reach onError.
                        if (apiResp.isSuccess()){
                            msg.what = 0;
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

    /**
     * Sends linkId and type as JSON. Success is posted with what 1, and the untyped result is
     * passed on as it is.
     */
    public void addCollect(Message msg, String linkId,String type) {
        JSONObject json = new JSONObject();
        try {
            json.put("linkId", linkId);
            json.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mModel.addCollect(RequestBodyUitl.createRequestBody(json))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> apiResp) {
                        if (apiResp.isSuccess()){
                            // The what codes per method are detail 0, addCollect 1, cancelCollect
                            // 2 and share 3, and the view's handler must match them.
                            msg.what = 1;
                            msg.obj = apiResp.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(apiResp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super routes the failure to the RxErrorHandler given at construction,
                        // while doFinally still hides loading.
                        super.onError(t);
                    }
                });
    }

    /**
     * Unlike the other calls, collectId goes to the repository directly and is not wrapped in a
     * JSON body. Success is reported with what 2.
     */
    public void cancelCollect(Message msg, String collectId) {
        mModel.cancelCollect(collectId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> apiResp) {
                        if (apiResp.isSuccess()){
                            msg.what = 2;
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


    /**
     * Reports a share of informationId in a JSON body and posts the result with what 3.
     */
    public void share(Message msg, String informationId) {
        JSONObject json = new JSONObject();
        try {
            json.put("informationId", informationId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mModel.share(RequestBodyUitl.createRequestBody(json))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> apiResp) {
                        if (apiResp.isSuccess()){
                            msg.what = 3;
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
        // Runs the base cleanup first, then drops the handler reference.
        this.mErrorHandler = null;
    }
}
