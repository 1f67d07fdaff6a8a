/*
 * Sends a mobile number, verification code and new password to the repository's updatePwd call and
 * reports the result to the screen behind the given Message. The constructor builds the
 * repository, which becomes mModel, and keeps the app's RxErrorHandler for the subscriber. A
 * successful response reaches the target's message handling with what 0 and the result as obj. A
 * failed response shows its server text instead.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.ChangePasswordRepository;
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
 * 修改登录密码
 */
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordRepository> {
    /**
     * Passed to each ErrorHandleSubscriber so that transport errors go to the app-wide handling;
     * it is set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public ChangePasswordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ChangePasswordRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 修改密码
     */
    public void updatePwd(Message msg, String mobile, String code, String password) {
        // Android's JSONObject.put removes the key when the value is null, so a null argument
        // leaves that field out of the body instead of sending a JSON null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("code", code);
            jsonObject.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first subscribeOn runs the request on the io pool. The later subscribeOn(mainThread)
        // governs doOnSubscribe, so showLoading runs on the UI thread. observeOn brings onNext and
        // doFinally back to the UI thread as well.
        mModel.updatePwd(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with the presenter so that its teardown can
                    // cancel a request that is still running.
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
                            // The Unrecycle variant delivers msg without recycling it, so its what
                            // and obj stay readable after delivery.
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
        // Done after super.onDestroy, so the base teardown runs while the handler is still set.
        mErrorHandler = null;
    }
}
