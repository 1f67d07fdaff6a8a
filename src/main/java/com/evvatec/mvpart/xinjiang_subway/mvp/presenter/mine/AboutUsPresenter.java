/*
 * Looks up one common parameter for the about us page by posting a key and a type as JSON through
 * AboutUsRepository. The CommonParamBean result reaches the page as what 0 on the caller's
 * Message, and a non-success response shows the server message. The request runs on an io thread,
 * with loading shown and then hidden on the main thread.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CommonParamBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.AboutUsRepository;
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
 * 关于我们
 */
public class AboutUsPresenter extends BasePresenter<AboutUsRepository> {
    private RxErrorHandler mErrorHandler;

    public AboutUsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AboutUsRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 公共参数
     */
    public void commonParam(Message msg, String key, String type) {
        // Both values are strings, so a null key or type drops that field from the JSON rather
        // than failing. The catch only prints, and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", key);
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.commonParam(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The subscription is registered with the presenter, and loading starts on the
                    // main thread because of the subscribeOn that follows.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CommonParamBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CommonParamBean> value) {
                        if (value.isSuccess()) {
                            // what 0 is the only code used here, and obj is the CommonParamBean.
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
        // Cleared after the base cleanup so the handler is no longer referenced.
        mErrorHandler = null;
    }
}
