/*
 * Drives the login screen's server calls: password login, verification-code login, Alipay login,
 * sending a verification code and fetching an Alipay authorization string. Each method builds a
 * JSON body from its arguments, except aliLoginAuthSign, which sends none. It runs the repository
 * call on an IO thread with loading shown on the main thread. On success it stores the result in
 * the caller's Message under its own what code and delivers it to the target view. Failed
 * responses show the server's text instead, except Alipay login's code 600, which is delivered as
 * what 600. Thrown errors go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.login;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UrlBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.login.LoginRepository;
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
 * 登录页
 */


public class LoginPresenter extends BasePresenter<LoginRepository> {
    /**
     * Shared error handler passed to each ErrorHandleSubscriber; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public LoginPresenter(AppComponent appComponent) {
        // The repository handed to super is what every method below reaches as mModel.
        super(appComponent.repositoryManager().createRepository(LoginRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 账号登录
     * @param message
     * @param account
     * @param password
     */
    public void login(Message message, String account, String password) {
        // The account argument is sent under the key mobile, next to password. A null argument
        // drops its key, since org.json's put removes the mapping for a null value.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", account);
            jsonObject.put("password", password);
        } catch (Exception e) {
            // Only prints, so the request goes out with whatever keys were already put.
            e.printStackTrace();
        }
        // subscribeOn(io) nearest the source runs the call on an IO thread. The later
        // subscribeOn(mainThread) keeps doOnSubscribe's showLoading on the main thread, and
        // observeOn(mainThread) delivers results there. A retry count of 0 sends any failure
        // straight to onError.
        mModel.login(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Collected in the base presenter so the subscription is disposed when the
                    // presenter is destroyed.
                    addDispose(disposable);
                    // Hidden again by doFinally after success, error or disposal.
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserBean> response) {
                        // what 0 marks a password login; obj is the UserBean result.
                        if (response.isSuccess()) {
                            message.what = 0;
                            message.obj = response.getResult();
                            message.handleMessageToTargetUnrecycle();
                        }
                        else{
                            // A non-success response shows the server's text and sends nothing to
                            // the view.
                            message.getTarget().showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only calls super, so thrown failures are handled by mErrorHandler, not
                        // shown through showMessage.
                        super.onError(e);
                    }
                });
    }

    /**
     * 验证码登录
     * @param message
     * @param mobile 手机号
     * @param code 验证码
     */
    public void codeLogin(Message message, String mobile, String code) {
        // Body is {"code": code, "mobile": mobile}; values pass through unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("mobile", mobile);

        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.codeLogin(RequestBodyUitl.createRequestBody(jsonObject))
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
                        if (response.isSuccess()) {
                            // what 1 separates a code login from a password login, although both
                            // deliver a UserBean.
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
     * 支付宝登录
     * @param message
     * @param alipayKey
     */
    public void alipayLogin(Message message, String alipayKey) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The only field sent is alipayKey, forwarded unchanged.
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
                        if (response.isSuccess()) {
                            // what 2 marks a completed Alipay login with its UserBean.
                            message.what = 2;
                            message.obj = response.getResult();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            // Among failed responses only code 600 reaches the view, as what 600
                            // with whatever result came with it, so the view must handle it apart
                            // from what 2. Every other code shows the server's text.
                            if (response.checkCode("600")) {
                                message.what = 600;
                                message.obj = response.getResult();
                                message.handleMessageToTargetUnrecycle();
                            } else {
                                message.getTarget().showMessage(response.getMsg());
                            }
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
     * @param captchaVerification
     */
    public void code(Message message, String mobile, String type,String captchaVerification) {
        // mobile, type and captchaVerification are all forwarded as given; this method does not
        // check any of them.
        JSONObject jsonObject = new JSONObject();
        try {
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
                            // what 3 marks a sent code; obj is the untyped server result.
                            message.what = 3;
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
    /**
     * 支付宝登录，获取授权字符串
     */
    public void aliLoginAuthSign(Message message) {
        // The repository call takes no arguments, so no JSON body is built here.
        mModel.aliLoginAuthSign()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UrlBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UrlBean> response) {
                        if (response.isSuccess()) {
                            // what 4 carries the UrlBean returned for the Alipay authorization.
                            message.what = 4;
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
        // Dropped after super.onDestroy so the destroyed presenter no longer references the
        // app-wide handler.
        mErrorHandler = null;
    }
}
