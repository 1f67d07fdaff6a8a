/*
 * Sends the order-related requests for a view and replies on the caller's Message, giving each a
 * distinct what code so the view can tell the replies apart: 0 ticket, 1 balance, 2
 * hasReadBuyTicketRole, 3 paySelect, 4 ccbpay. All five share one pipeline: network work on the io
 * scheduler, showLoading on subscribe, hideLoading in doFinally, and results on the main thread. A
 * response that is not successful shows its server message and delivers nothing. Transport errors
 * go to the RxErrorHandler taken from the AppComponent.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.CcbPayBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.HasReadBuyTicketRoleBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.PaySelectBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignValueBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.OrderDetailsRepository;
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

import okhttp3.RequestBody;

import org.json.JSONObject;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsRepository> {
    /**
     * Shared by all five subscriptions; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * createRepository yields the repository the base class exposes as mModel, which every request
     * method below calls.
     */
    public OrderDetailsPresenter(AppComponent iRepositoryManager) {
        super(iRepositoryManager.repositoryManager().createRepository(OrderDetailsRepository.class));
        this.mErrorHandler = iRepositoryManager.rxErrorHandler();

    }

    /**
     * All four values are sent as the strings given, and a null argument makes org.json leave that
     * key out; for orderType "1" and num "2" the body begins {"orderType":"1","num":"2",...}.
     */
    public void ticket(Message msg, String orderType, String num, String qrType, String salePrice) {
        JSONObject object = new JSONObject();
        try {
            object.put("orderType", orderType);
            object.put("num", num);
            object.put("qrType", qrType);
            object.put("salePrice", salePrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBodyUitl.createRequestBody(object);
        // Order matters here. subscribeOn(io) nearest the source runs the request off the main
        // thread, and the later subscribeOn(mainThread) makes the doOnSubscribe block run there so
        // showLoading can touch the view. observeOn(mainThread) moves onNext and doFinally back to
        // it. RetryWithDelay(0, 2) allows zero retries, so a failure goes straight to onError.
        mModel.ticket(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // addDispose registers the request with the base presenter so its lifecycle
                    // handling can cancel it; disposal also triggers doFinally and hides the
                    // indicator.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                //显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SignValueBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SignValueBean> listBaseResponse) {
                        // what 0 marks a ticket reply; the SignValueBean result goes in msg.obj.
                        if (listBaseResponse.isSuccess()) {
                            msg.what = 0;
                            msg.obj = listBaseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On this failure path the view sees a message but gets no
                            // handleMessage call, so it must not wait for what 0.
                            msg.getTarget().showMessage(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Same fields as ticket plus password, which goes into the JSON body unchanged; the reply is
     * marked what 1, so it cannot be confused with ticket's SignValueBean.
     */
    public void balance(Message msg, String orderType, String num, String password, String qrType, String salePrice) {
        JSONObject object = new JSONObject();
        try {
            object.put("orderType", orderType);
            object.put("num", num);
            object.put("password", password);
            object.put("qrType", qrType);
            object.put("salePrice", salePrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBodyUitl.createRequestBody(object);
        mModel.balance(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                //显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SignValueBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SignValueBean> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            msg.what = 1;
                            msg.obj = listBaseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to ErrorHandleSubscriber, which reports through mErrorHandler;
                        // no what code is sent on errors.
                        super.onError(t);
                    }
                });
    }

    /**
     * Takes no arguments and sends no body, so the repository call alone defines the request; the
     * HasReadBuyTicketRoleBean reply arrives with what 2.
     */
    public void hasReadBuyTicketRole(Message msg) {
        mModel.hasReadBuyTicketRole()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                //显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HasReadBuyTicketRoleBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<HasReadBuyTicketRoleBean> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            msg.what = 2;
                            msg.obj = listBaseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Also sends no body; on success msg.obj holds the List of PaySelectBean, delivered with what
     * 3.
     */
    public void paySelect(Message msg) {
        mModel.paySelect()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                //显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PaySelectBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<PaySelectBean>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            msg.what = 3;
                            msg.obj = listBaseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Builds exactly the same four-field body as ticket, so only the repository endpoint and the
     * what 4 / CcbPayBean reply differ; a change to one body should be checked against the other.
     */
    public void ccbpay(Message msg, String orderType, String num, String qrType, String salePrice) {
        JSONObject object = new JSONObject();
        try {
            object.put("orderType", orderType);
            object.put("num", num);
            object.put("qrType", qrType);
            object.put("salePrice", salePrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBodyUitl.createRequestBody(object);
        mModel.ccbpay(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                //显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CcbPayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CcbPayBean> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            msg.what = 4;
                            msg.obj = listBaseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(listBaseResponse.getMsg());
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
        // Cleared after super.onDestroy so the base cleanup runs first; the presenter holds no
        // handler afterwards.
        this.mErrorHandler = null;
    }
}
