/*
 * Loads the list of QR ticket types for a flag and hands it to the screen that asked.
 * queryQrTypeInfo calls the repository on an io thread and shows the screen's loading state while
 * the call is subscribed. A successful reply comes back on the main thread in the caller's Message
 * with what 0 and the list in obj. Any other reply shows the server's text. Errors go to the
 * shared RxErrorHandler, which onDestroy drops, so no query may start after the presenter is
 * destroyed.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SubwayTicketBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.SubwayTicketRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SubwayTicketPresenter extends BasePresenter<SubwayTicketRepository> {
    /**
     * Comes from the AppComponent in the constructor and goes into each ErrorHandleSubscriber. It
     * is null once onDestroy has run.
     */
    private RxErrorHandler mErrorHandler;

    public SubwayTicketPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SubwayTicketRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void queryQrTypeInfo(Message msg, String qrTypeFlag) {
        mModel.queryQrTypeInfo(qrTypeFlag)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe runs on the thread of the subscribeOn below it, the main one.
                    // That lets showLoading touch the view. The first subscribeOn(io) still
                    // decides where the request itself runs.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<SubwayTicketBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<SubwayTicketBean>> baseResponse) {
                        // On failure msg is not filled or delivered; doFinally still hides the
                        // loading state.
                        if (baseResponse.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
