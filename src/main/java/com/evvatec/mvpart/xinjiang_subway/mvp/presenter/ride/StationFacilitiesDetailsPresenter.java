/*
 * Sends a station's line name and stand name to the repository and hands the result back to the
 * calling view through the supplied Message. branch builds a JSON body, runs the request on an IO
 * thread, shows loading while it runs and hides it when the stream ends. On success it delivers
 * the result with what 0. A business failure shows the server's message, and stream errors go to
 * the shared RxErrorHandler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BranchBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.ride.StationFacilitiesDetailsRepository;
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

public class StationFacilitiesDetailsPresenter extends BasePresenter<StationFacilitiesDetailsRepository> {
    private RxErrorHandler mErrorHandler;
    public StationFacilitiesDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(StationFacilitiesDetailsRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void branch(Message msg, String lineName,String standName) {
        // A JSONException from put is only printed, so the request still goes out with whichever
        // keys were set before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lineName",lineName);
            jsonObject.put("standName",standName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // RetryWithDelay(0, 2) allows no retries, so one failed call ends the stream. The later
        // subscribeOn(mainThread) makes doOnSubscribe run on the main thread, where showLoading
        // can touch views.
        mModel.branch(RequestBodyUitl.createRequestBody(jsonObject))
            .subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(0, 2))
            .doOnSubscribe(disposable -> {
                // Registering the disposable lets the base presenter cancel the request when it is
                // torn down.
                addDispose(disposable);
                msg.getTarget().showLoading();
            })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> msg.getTarget().hideLoading())
            .subscribe(new ErrorHandleSubscriber<BaseResponse<BranchBean>>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse<BranchBean> branchBeanBaseResponse) {
                    // Only an isSuccess response reaches the view's handleMessage. The Message is
                    // not recycled, so the view can read obj afterwards.
                    if (branchBeanBaseResponse.isSuccess()){
                        msg.what = 0;
                        msg.obj = branchBeanBaseResponse.getResult();
                        msg.handleMessageToTargetUnrecycle();
                    }else {
                        msg.getTarget().showMessage(branchBeanBaseResponse.getMsg());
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
        // Drops the error handler reference after the base teardown.
        this.mErrorHandler = null;
    }
}
