/*
 * Sends the two steps of a password-reset flow to the server and reports each outcome to the view
 * through the Message it is given. code posts a mobile number, a type and a captcha verification
 * value, and checkCode posts a mobile number with a code. Both build a JSON body, run the
 * repository call on an IO thread and show and hide the view's loading state on the main thread.
 * On success they deliver the result with what set to 0 or 1, and on failure they only show the
 * server's message.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.login;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.login.RetrievePasswordRepository;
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

public class RetrievePasswordPresenter extends BasePresenter<RetrievePasswordRepository> {
    /**
     * Taken from the AppComponent in the constructor and passed to each ErrorHandleSubscriber;
     * onDestroy sets it to null, so a request started after that gets a null handler.
     */
    private RxErrorHandler mErrorHandler;

    public RetrievePasswordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RetrievePasswordRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }


    public void code(Message msg,String mobile,String type,String captchaVerification) {
        JSONObject json = new JSONObject();
        try {
            // With Android's JSONObject, putting a null value removes the key, so a null mobile,
            // type or captchaVerification is left out of the body rather than sent as null.
            json.put("mobile",mobile);
            json.put("type",type);
            json.put("captchaVerification",captchaVerification);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first subscribeOn runs the call on IO; the later subscribeOn(mainThread) governs
        // only doOnSubscribe, so showLoading runs on the main thread. RetryWithDelay with 0
        // retries sends any error straight to onError.
        mModel.code(RequestBodyUitl.createRequestBody(json))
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
                        // A response that is not a success sends no what code, so the view's
                        // handleMessage is not called for this request.
                        if (value.isSuccess()) {
                            msg.what = 0;
                            msg.obj = value.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void checkCode(Message msg,String mobile,String code) {
        JSONObject json = new JSONObject();
        try {
            json.put("mobile",mobile);
            json.put("code",code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is the same pipeline as code, but success uses what = 1 so the view can tell this
        // result from code's, which uses 0.
        mModel.checkCode(RequestBodyUitl.createRequestBody(json))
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
                            msg.what = 1;
                            msg.obj = value.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.getTarget().showMessage(value.getMsg());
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
        mErrorHandler = null;
    }

}
