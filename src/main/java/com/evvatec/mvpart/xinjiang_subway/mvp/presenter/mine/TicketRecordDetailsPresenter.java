/*
 * Runs three requests about a single ticket order through TicketRecordDetailsRepository: loading
 * its details, asking for a refund and activating it. Each method builds a JSON body, runs the
 * call on an IO thread and shows a loading indicator on subscribe that is hidden when the stream
 * ends. A successful reply reaches the view's handleMessage with what 0 for details, 1 for refund
 * and 2 for activation, so one view can handle all three. A failed business result goes to
 * showMessage, and network errors go to the app-wide RxErrorHandler that onDestroy clears.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RecordDetailBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.TicketRecordDetailsRepository;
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

public class TicketRecordDetailsPresenter extends BasePresenter<TicketRecordDetailsRepository> {

    private RxErrorHandler mErrorHandler;

    public TicketRecordDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(TicketRecordDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * @param msg
     * @param orderNo
     * @Desc 车票详情
     */
    public void ticketDetail(Message msg, String orderNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null orderNo drops the key and sends an empty object; a put failure is only logged
            // and the request still goes out.
            jsonObject.put("orderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.ticketDetail(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))// 错误重试机制
                .doOnSubscribe(disposable -> {
                    // The disposable is registered so super.onDestroy() can cancel the request;
                    // the later subscribeOn makes this callback, and so showLoading, run on the
                    // main thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal, so loading is hidden in every case.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RecordDetailBean>>(mErrorHandler) {
                    // 成功执行 onNext()
                    //失败执行 onError()
                    @Override
                    public void onNext(BaseResponse<RecordDetailBean> recordDetailBeanBaseResponse) {
                        if (recordDetailBeanBaseResponse.isSuccess()) {
                            // what 0 marks a details reply; msg.obj carries the RecordDetailBean.
                            msg.what = 0;
                            msg.obj = recordDetailBeanBaseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(recordDetailBeanBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * @param msg
     * @param id
     * @Desc 车票退款
     */
    public void ticketRefund(Message msg, String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id argument is sent under the same "orderNo" key that ticketDetail uses.
            jsonObject.put("orderNo", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.ticketRefund(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))// 错误重试机制
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // As in ticketDetail, this runs on the main thread because of the following
                    // subscribeOn.
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    // 成功执行 onNext()
                    //失败执行 onError()
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        if (objectBaseResponse.isSuccess()) {
                            // what 1 marks a refund reply, so the view can tell it from details.
                            msg.what = 1;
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

    /**
     * @param msg
     * @param id
     * @param orderId
     * @Desc 车票激活
     */
    public void activate(Message msg, String id, String orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Activation sends both identifiers: id as "orderNo" and orderId as "orderId".
            jsonObject.put("orderNo", id);
            jsonObject.put("orderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.activate(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))// 错误重试机制
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    // 成功执行 onNext()
                    //失败执行 onError()
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        if (objectBaseResponse.isSuccess()) {
                            // what 2 marks an activation reply.
                            msg.what = 2;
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
        // Set to null only after super.onDestroy() has torn down the base presenter.
        this.mErrorHandler = null;
    }
}
