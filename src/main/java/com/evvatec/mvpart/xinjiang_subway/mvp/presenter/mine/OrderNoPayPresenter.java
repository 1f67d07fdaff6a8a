/*
 * Runs the requests for an unpaid order. Most methods put the order number into a JSON body, call
 * the matching repository request and, when the response reports success, send the result to the
 * view through the caller's Message. Each method uses its own what code: 0 record detail, 1
 * reTicket, 2 cancel, 3 paySelect, 4 ccbReTicket. Every request uses the same chain: the network
 * call runs on an io thread, a loading indicator is shown on subscribe and hidden when the stream
 * ends, and results are handled on the main thread. A failed response shows the server's message
 * instead, and thrown errors go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CcbPayBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PaySelectBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RecordDetailBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignValueBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.OrderNoPayRepository;
import com.evvatec.mvpart.xinjiang_subway.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

/**
 * 未支付订单
 */
public class OrderNoPayPresenter extends BasePresenter<OrderNoPayRepository> {
    /**
     * Comes from the AppComponent at construction, is passed to every ErrorHandleSubscriber
     * created below, and is set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public OrderNoPayPresenter(AppComponent appComponent) {
        // The repository comes from the app's repository manager and becomes mModel in
        // BasePresenter; every request method below calls it.
        super(appComponent.repositoryManager().createRepository(OrderNoPayRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Fetches the order's record detail; on success the view gets what 0 with a RecordDetailBean
     * in obj.
     */
    public void recordDetail(Message msg, String orderNo) {
        // The body is a single orderNo field; if put throws, the exception is only printed and the
        // request is still sent with whatever the object holds.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // RetryWithDelay(0, 2) allows zero retries, so a failed call errors at once. The second
        // subscribeOn(mainThread) makes the subscribe step run on the main thread, so
        // doOnSubscribe and showLoading run there. The first subscribeOn(io) sits nearer the
        // source, so the network call itself runs on an io thread.
        mModel.recordDetail(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Hands the subscription to BasePresenter so it is tracked with the
                    // presenter's other requests; showLoading follows on the main thread, as set
                    // by the later subscribeOn.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RecordDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<RecordDetailBean> baseResponse) {
                        // On the failure branch no what code reaches the view; it only sees the
                        // server message through showMessage.
                        if (baseResponse.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseResponse.getResult();
                            // Sends msg, now carrying what and the result, to its target view; the
                            // view tells the five results apart only by what.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only forwards to ErrorHandleSubscriber, which hands the throwable to the
                        // RxErrorHandler; doFinally still hides the loading indicator.
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the same orderNo body as recordDetail to the reTicket request; on success the view
     * gets what 1 with a SignValueBean.
     */
    public void reTicket(Message msg, String orderNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.reTicket(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SignValueBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SignValueBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msg.what = 1;
                            msg.obj = baseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Cancels the order; the result is typed Object, so the view detects success through what 2.
     */
    public void cancel(Message msg, String orderNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.cancel(RequestBodyUitl.createRequestBody(jsonObject))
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
                    public void onNext(BaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // The code 2 is the only sign of a successful cancel that the view
                            // receives; obj carries whatever the server returned.
                            msg.what = 2;
                            msg.obj = baseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Takes no order number and sends no body; on success the view gets what 3 with a List of
     * PaySelectBean.
     */
    public void paySelect(Message msg) {
        mModel.paySelect()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PaySelectBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<PaySelectBean>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msg.what = 3;
                            msg.obj = baseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Uses the same orderNo body as reTicket but calls ccbReTicket; on success the view gets what
     * 4 with a CcbPayBean.
     */
    public void ccbReTicket(Message msg, String orderNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.ccbReTicket(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CcbPayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CcbPayBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            msg.what = 4;
                            msg.obj = baseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseResponse.getMsg());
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
        // BasePresenter's own teardown runs first, then the handler reference is dropped.
        super.onDestroy();
        mErrorHandler = null;
    }
}
