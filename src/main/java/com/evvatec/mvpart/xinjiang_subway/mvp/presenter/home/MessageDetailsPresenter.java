/*
 * Loads the detail of one system, notice or activity message by id and delivers it to the view
 * through a Message. Each public method only picks the repository call and hands its observable to
 * toObservable. That method applies the shared threading, loading and result handling. All three
 * report success with what 0, so the view receives the same code whichever kind was requested.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.home;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.MsgDetailBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.home.MessageDetailsRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MessageDetailsPresenter extends BasePresenter<MessageDetailsRepository> {
    private RxErrorHandler mErrorHandler;

    public MessageDetailsPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(MessageDetailsRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }


    public void systemMsgDetail(Message msg, String id){
        toObservable(msg,mModel.systemMsgDetail(id));
    }


    public void noticeMsgDetail(Message msg, String id){
        toObservable(msg,mModel.noticeMsgDetail(id));

    }
    public void activityMsgDetail(Message msg, String id){
        toObservable(msg,mModel.activityMsgDetail(id));

    }

    /**
     * Subscribes to the given observable on the IO scheduler, showing loading on the main thread
     * at subscription and hiding it in doFinally. RetryWithDelay with 0 retries lets one failure
     * end the stream. A successful MsgDetailBean is posted with what 0; otherwise the server's msg
     * is shown.
     */
    private void toObservable(Message msg,Observable<BaseResponse<MsgDetailBean>> observable){
        observable
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MsgDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MsgDetailBean> apiResp) {
                        if (apiResp.isSuccess()){
                            msg.what = 0;
                            msg.obj = apiResp.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(apiResp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super hands the error to the RxErrorHandler captured at construction.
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
