/*
 * Loads a parameter for the purchase-success screen. commonParam posts key and type as JSON on an
 * io thread, with a loading indicator shown and hidden on the main thread. When the response
 * reports success, the CommonParamBean goes to the view as what 0. A failed response shows the
 * server's message, and thrown errors go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.PurchaseSuccessRepository;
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
 * 购买成功页面
 */
public class PurchaseSuccessPresenter extends BasePresenter<PurchaseSuccessRepository> {
    /**
     * Taken from the AppComponent, passed to the subscriber in commonParam, and set to null in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public PurchaseSuccessPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PurchaseSuccessRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The body holds key and type; if put throws, the exception is only printed and the request is
     * still sent.
     */
    public void commonParam(Message msg, String key, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", key);
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // RetryWithDelay(0, 2) allows zero retries. doOnSubscribe runs on the main thread because
        // of the later subscribeOn, and doFinally hides loading on success, error or disposal.
        mModel.commonParam(RequestBodyUitl.createRequestBody(jsonObject))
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
                    public void onNext(BaseResponse<CommonParamBean> baseResponse) {
                        // On success obj carries the CommonParamBean with what 0; otherwise the
                        // view only sees the server message.
                        if (baseResponse.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseResponse.getMsg());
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
        // BasePresenter's teardown runs first, then the handler is dropped.
        super.onDestroy();
        mErrorHandler = null;
    }
}
