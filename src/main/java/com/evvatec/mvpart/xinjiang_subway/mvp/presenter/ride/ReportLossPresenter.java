/*
 * Handles the loss-report form: submitting a report and loading the category pickers. lostFoundAdd
 * posts all form fields in one JSON body and answers with what 0. lostCategory posts a level and
 * parent and answers with what 1 and a category list. Each call runs on an io thread and shows
 * loading while it is subscribed. Success is delivered on the main thread through the caller's
 * Message, and a failed reply shows the server's text.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LostCategoryBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.ride.ReportLossRepository;
import com.evvatec.mvpart.xinjiang_subway.util.RequestBodyUitl;

import java.util.List;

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
 * 挂失申请: submitting a report (what 0) and the item categories (what 1).
 */
public class ReportLossPresenter extends BasePresenter<ReportLossRepository> {
    private RxErrorHandler mErrorHandler;

    public ReportLossPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ReportLossRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Posts the report; replies with what = 0.
     */
    public void lostFoundAdd(Message msg, String lostAddress, String bigClass, String smallClass, String lostDate, String startTime, String endTime, String describe) {
        // All seven fields go into one body as the caller gives them; no check is made here, so an
        // empty field is sent as "". org.json omits a key whose value is null. The catch only
        // logs, and the report is still sent.
        JSONObject json = new JSONObject();
        try {
            json.put("lostAddress", lostAddress);
            json.put("bigClass", bigClass);
            json.put("smallClass", smallClass);
            json.put("lostDate", lostDate);
            json.put("startTime", startTime);
            json.put("endTime", endTime);
            json.put("describe", describe);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mModel.lostFoundAdd(RequestBodyUitl.createRequestBody(json))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered with BasePresenter and run on the main thread through the
                    // subscribeOn(mainThread) that follows, so the view's loading state changes on
                    // the UI thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> apiResp) {
                        // Success is delivered with what 0 and whatever result the server sent,
                        // possibly null, so the screen should act on what rather than obj. On
                        // failure only the message is shown.
                        if (apiResp.isSuccess()) {
                            msg.what = 0;
                            msg.obj = apiResp.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(apiResp.getMsg());
                        }
                    }
                });
    }

    /**
     * Level "1" asks for the big classes, level "2" for the small classes under parentId. Replies
     * with what = 1 and a List<LostCategoryBean>.
     */
    public void lostCategory(Message msg, String level, String parentId) {
        // Example: level "1" with parentId null sends {"level":"1"}, because org.json drops null
        // values. Level "2" with a parentId sends both keys.
        JSONObject json = new JSONObject();
        try {
            json.put("level", level);
            json.put("parentId", parentId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same pipeline as lostFoundAdd; the two calls can run at once and each reply carries its
        // own what code.
        mModel.lostCategory(RequestBodyUitl.createRequestBody(json))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<LostCategoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<LostCategoryBean>> apiResp) {
                        // what 1 separates the category list from the submit reply at what 0. The
                        // screen must check the level it asked for, since both levels reply with
                        // code 1.
                        if (apiResp.isSuccess()) {
                            msg.what = 1;
                            msg.obj = apiResp.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(apiResp.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After BasePresenter's cleanup the handler is cleared, so neither request may be started
        // again.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
