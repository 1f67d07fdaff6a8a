/*
 * Fetches the detail of one advertisement by posting its ad id and a user id through
 * BannerDetailsRepository. The AdBean result is passed to the page as what 0 on the caller's
 * Message. The request runs on an io thread, with loading shown when it starts and hidden when it
 * ends. A non-success response shows the server message, and failures go to the app error handler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.BannerDetailsRepository;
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
 * 广告详情
 */
public class BannerDetailsPresenter extends BasePresenter<BannerDetailsRepository> {
    /**
     * Handed to the subscriber in adDetail so request failures reach the app-wide error handling.
     */
    private RxErrorHandler mErrorHandler;

    public BannerDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(BannerDetailsRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void adDetail(Message msg, String adId, String userId) {
        // Both ids are strings, so a null adId or userId drops that key from the body instead of
        // failing.
        JSONObject object = new JSONObject();
        try {
            object.put("adId", adId);
            object.put("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.adDetail(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered for cancellation by the base presenter, and run on the main
                    // thread because of the next subscribeOn.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AdBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AdBean> value) {
                        if (value.isSuccess()) {
                            // what 0 is the only code sent, and obj is the AdBean from getResult.
                            msg.what = 0;
                            msg.obj = value.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }
}
