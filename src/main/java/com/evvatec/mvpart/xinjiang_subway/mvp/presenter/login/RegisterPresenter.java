/*
 * Runs the registration screen's server calls: registering with mobile, password and code,
 * requesting a verification code, binding a mobile number together with an Alipay key, and Alipay
 * login. Each method builds a JSON body from its arguments and runs the repository call on an IO
 * thread, with loading shown and hidden on the main thread. On success it delivers the result
 * through the caller's Message with what 0, 1, 2 or 3, in that method order. A non-success
 * response shows the server's text, and thrown errors go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.login;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.login.RegisterRepository;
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
 * 注册
 *
 */


public class RegisterPresenter extends BasePresenter<RegisterRepository> {
    /**
     * App-wide error handler for every subscriber here; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public RegisterPresenter(AppComponent appComponent) {
        // The repository handed to super is what the methods below call as mModel.
        super(appComponent.repositoryManager().createRepository(RegisterRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * 注册
     *
     * @param message
     * @param mobile
     * @param password
     * @param code
     */
    public void register(Message message, String mobile, String password, String code) {
        // Body is {"mobile", "password", "code"} with the arguments unchanged; a null argument
        // drops its key, since org.json's put removes the mapping for null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
            jsonObject.put("code", code);
        } catch (Exception e) {
            // Only prints, so the request is still sent with the keys already put.
            e.printStackTrace();
        }
        // subscribeOn(io) nearest the source runs the call off the main thread. The later
        // subscribeOn(mainThread) keeps showLoading on the main thread, and observeOn(mainThread)
        // brings results back there. A retry count of 0 means a failure is not resubscribed.
        mModel.register(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Kept by the base presenter so the request is disposed when the presenter is
                    // destroyed.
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
                            // what 0 marks a finished registration; obj is the untyped server
                            // result.
                            message.what = 0;
                            message.obj = response.getResult();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            // A non-success response only shows the server's text; the view gets
                            // no message.
                            message.getTarget().showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 验证码
     * @param message
     * @param mobile
     * @param type
     */
    public void code(Message message, String mobile,String type,String captchaVerification) {
        JSONObject jsonObject = new JSONObject();
        try {
            // mobile, type and captchaVerification are forwarded exactly as passed.
            jsonObject.put("mobile", mobile);
            jsonObject.put("type", type);
            jsonObject.put("captchaVerification", captchaVerification);

        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.code(RequestBodyUitl.createRequestBody(jsonObject))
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
                            // what 1 marks a sent verification code.
                            message.what = 1;
                            message.obj = response.getResult();
                            message.handleMessageToTargetUnrecycle();
                        }
                        else{
                            message.getTarget().showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
    *@Description: 验证码注册
    */
    public void bindMobile(Message message, String mobile, String password, String code,String alipayKey) {
        // Body carries code, mobile, password and alipayKey together, all forwarded unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
            jsonObject.put("alipayKey", alipayKey);


        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.bindMobile(RequestBodyUitl.createRequestBody(jsonObject))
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
                            // what 2 marks a finished bind; obj is the untyped server result.
                            message.what = 2;
                            message.obj = response.getResult();
                            message.handleMessageToTargetUnrecycle();
                        }
                        else{
                            message.getTarget().showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 支付宝登录
     * @param message
     * @param alipayKey
     */
    public void alipayLogin(Message message, String alipayKey) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The only field sent is alipayKey.
            jsonObject.put("alipayKey", alipayKey);

        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.alipayLogin(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserBean> response) {
                        // Every failed response here, code 600 included, only shows the server's
                        // text; no failure code is forwarded to the view.
                        if (response.isSuccess()) {
                            // what 3 carries the UserBean from the Alipay login.
                            message.what = 3;
                            message.obj = response.getResult();
                            message.handleMessageToTargetUnrecycle();
                        }
                        else{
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
        // Dropped after super.onDestroy so the destroyed presenter stops holding the app-wide
        // handler.
        mErrorHandler = null;
    }
}
