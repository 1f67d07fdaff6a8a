/*
 * Requests a code for a mobile number. code puts mobile, type and captchaVerification into a JSON
 * body and sends it on an io thread, with a loading indicator shown from the main thread. When the
 * response reports success, the result goes to the view as what 0. A failed response shows the
 * server's message, and thrown errors go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.PhoneVerificationRepository;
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
 * 手机验证
 */
public class PhoneVerificationPresenter extends BasePresenter<PhoneVerificationRepository> {
    /**
     * Taken from the AppComponent, used by the subscriber in code, and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public PhoneVerificationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PhoneVerificationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * All three values go into one body; if put throws, the exception is only printed and the
     * request is still sent.
     */
    public void code(Message msg, String mobile, String type, String captchaVerification) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("type", type);
            jsonObject.put("captchaVerification", captchaVerification);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // RetryWithDelay(0, 2) allows zero retries, so another send needs another call to code.
        // The later subscribeOn(mainThread) runs showLoading on the main thread, while the earlier
        // subscribeOn(io) runs the request itself on an io thread.
        mModel.code(RequestBodyUitl.createRequestBody(jsonObject))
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
                    public void onNext(BaseResponse<Object> baseResponse) {
                        // The result is typed Object, so the view detects success through what 0;
                        // otherwise only the server message is shown.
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
