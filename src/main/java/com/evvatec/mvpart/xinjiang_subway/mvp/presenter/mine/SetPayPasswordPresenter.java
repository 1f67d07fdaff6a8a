/*
 * Submits a phone number, verification code and new payment password as one JSON body through
 * SetPayPasswordRepository. The call runs on an IO thread with a loading indicator shown on
 * subscribe and hidden when the stream ends. A successful reply reaches the view's handleMessage
 * with what 0, a failed business result is shown as text, and transport errors go to the app-wide
 * RxErrorHandler that onDestroy clears.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.SetPayPasswordRepository;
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

public class SetPayPasswordPresenter extends BasePresenter<SetPayPasswordRepository> {

    private RxErrorHandler mErrorHandler;

    public SetPayPasswordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SetPayPasswordRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * @param msg
     * @param phone
     * @param authCode
     * @param passWord
     * @Desc 设置支付密码
     */
    public void setPayPwd(Message msg, String phone, String authCode, String passWord) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Server keys differ from the parameter names: phone goes as "mobile" and authCode as
            // "code". A null argument drops its key, and a put failure is only logged.
            jsonObject.put("mobile", phone);
            jsonObject.put("code", authCode);
            jsonObject.put("password", passWord);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.setPayPwd(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))// 错误重试机制
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe runs on the main thread because of the later subscribeOn, so
                    // showLoading is safe for the UI, while the request stays on IO.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal, so loading is always hidden.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    // 成功执行 onNext()
                    //失败执行 onError()
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        if (objectBaseResponse.isSuccess()) {
                            // what 0 is the only code this presenter sends; the result object is
                            // passed through as is.
                            msg.what = 0;
                            msg.obj = objectBaseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(objectBaseResponse.getMsg());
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
