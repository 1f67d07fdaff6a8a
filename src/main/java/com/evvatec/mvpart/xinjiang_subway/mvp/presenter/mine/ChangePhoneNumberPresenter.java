/*
 * Drives a two-step phone change: code asks the repository to send a verification code, and
 * updateMobile submits the new number with that code. Both build a JSON body, run the request on
 * the io pool, show loading on subscribe, and hide it when the stream ends. On success they set
 * msg.what and msg.obj and deliver msg to its target; the two calls are told apart only by what. A
 * failed response shows the server message and leaves msg undelivered. The error handler kept from
 * the constructor receives network failures from both calls.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.ChangePhoneNumberRepository;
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
 * 更换手机号
 */
public class ChangePhoneNumberPresenter extends BasePresenter<ChangePhoneNumberRepository> {
    /**
     * The shared RxErrorHandler for both requests' subscribers; set to null in onDestroy after the
     * base teardown.
     */
    private RxErrorHandler mErrorHandler;

    public ChangePhoneNumberPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ChangePhoneNumberRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 获取验证码 (what 1: the screen takes what 0 for a changed phone)
     */
    public void code(Message msg, String mobile, String type, String captchaVerification) {
        // The body carries mobile, type and captchaVerification as strings. A null value drops its
        // key, because Android's JSONObject.put removes a key that is given null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("type", type);
            jsonObject.put("captchaVerification", captchaVerification);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The later subscribeOn(mainThread) decides where doOnSubscribe runs, so showLoading
        // touches the view on the UI thread. The request itself still runs on io, because the
        // first subscribeOn sets the source's thread.
        mModel.code(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Adding the disposable lets the presenter's teardown cancel a code request
                    // that is still in flight.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> value) {
                        if (value.isSuccess()) {
                            msg.what = 1;
                            msg.obj = value.getResult();
                            // msg is delivered without being recycled, so the same Message fields
                            // can still be read after the call.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a failed response, what and obj are left unchanged and the
                            // target's handler is not called; only the text is shown.
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 更换手机号
     */
    public void updateMobile(Message msg, String mobile, String code) {
        // Unlike code, this body carries just mobile and code, with no type or captcha field.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("code", code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the same thread layout as code: the request runs on io, while loading, results and
        // hideLoading happen on the UI thread.
        mModel.updateMobile(RequestBodyUitl.createRequestBody(jsonObject))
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
                    public void onNext(BaseResponse<Object> value) {
                        if (value.isSuccess()) {
                            msg.what = 0;
                            msg.obj = value.getResult();
                            // This is the only place where a success is delivered with what 0.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler reference after BasePresenter has done its own teardown.
        mErrorHandler = null;
    }
}
