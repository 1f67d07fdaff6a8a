/*
 * Submits a password reset: mobile, code and password go in one JSON body to the repository's
 * findPassword call. The call runs on an IO thread, while loading is shown and hidden on the main
 * thread. A successful response reaches the target view as what 0 with the server result. Any
 * other response shows the server's text, and thrown errors go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.login;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.login.RetrievePasswordNextRepository;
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
 * 找回密码下一步
 *
 */


public class RetrievePasswordNextPresenter extends BasePresenter<RetrievePasswordNextRepository> {
    /**
     * App-wide error handler passed to the subscriber; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public RetrievePasswordNextPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RetrievePasswordNextRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 找回密码
     * @param message
     * @param mobile
     * @param code
     * @param password
     */
    public void findPassword(Message message, String mobile, String code, String password) {
        // Arguments are forwarded unchanged; a null one drops its key, since org.json's put
        // removes the mapping for null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("code", code);
            jsonObject.put("password", password);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // subscribeOn(io) nearest the source runs the request off the main thread. The later
        // subscribeOn(mainThread) keeps showLoading on it, and a retry count of 0 means failures
        // are not resubscribed.
        mModel.findPassword(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.isSuccess()) {
                            // what 0 is the only code this presenter sends; obj is the untyped
                            // server result.
                            message.what = 0;
                            message.obj = response.getResult();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the destroyed presenter no longer references the shared
        // handler.
        mErrorHandler = null;
    }
}
