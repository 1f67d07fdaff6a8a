/*
 * Checks a name and an ID card number with the server by posting both as JSON through
 * AuthenticationRepository. The result type is plain Object, so the success flag alone decides the
 * outcome. On success whatever result the server sent is passed to the page as what 0; otherwise
 * the server message is shown. The request runs on io while loading is shown and hidden on the
 * main thread.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.AuthenticationRepository;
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
 * 身份验证
 */
public class AuthenticationPresenter extends BasePresenter<AuthenticationRepository> {
    private RxErrorHandler mErrorHandler;

    public AuthenticationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AuthenticationRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 校验姓名与身份证号
     */
    public void cardIsRight(Message msg, String name, String idCard) {
        // A null name or idCard leaves that field out of the body. The catch only prints, and the
        // check is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("idCard", idCard);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.cardIsRight(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered with the presenter for cancellation, and run on the main thread
                    // because of the subscribeOn that follows.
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
                            // what 0 is the only code sent, so its arrival alone means the server
                            // accepted the pair.
                            msg.what = 0;
                            msg.obj = value.getResult();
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
        // Cleared after the base cleanup so the handler reference is dropped.
        mErrorHandler = null;
    }
}
