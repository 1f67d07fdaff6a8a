/*
 * Loads one page of the user's ticket records through TicketPurchaseRecordRepository, filtered by
 * a state value. The request runs on an IO thread with a loading indicator shown on subscribe and
 * hidden when the stream ends. A successful reply hands the list to the view's handleMessage with
 * what 0, and a failed business result is shown as text. Network errors go to the app-wide
 * RxErrorHandler, which onDestroy clears.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserTicketBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.TicketPurchaseRecordRepository;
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

public class TicketPurchaseRecordPresenter extends BasePresenter<TicketPurchaseRecordRepository> {

    private RxErrorHandler mErrorHandler;

    public TicketPurchaseRecordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(TicketPurchaseRecordRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * @param msg
     * @param state
     * @param pageNow
     * @Desc 请求列表数据
     */
    public void userTicket(Message msg, String state, String pageNow) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The state filter is sent under "type", and pageNow is passed through unchanged, so
            // the caller chooses which page to load.
            jsonObject.put("type", state);
            jsonObject.put("pageNow", pageNow);
            // Page size is fixed at ten and sent as a string, like the other values.
            jsonObject.put("pageSize", "10");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.userTicket(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))// 错误重试机制
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn moves this callback to the main thread for
                    // showLoading; the disposable is registered so the base class can cancel the
                    // request.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal, so loading is hidden in every case.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<UserTicketBean>>>(mErrorHandler) {
                    // 成功执行 onNext()
                    //失败执行 onError()
                    @Override
                    public void onNext(BaseResponse<List<UserTicketBean>> userTicketBeanBaseResponse) {
                        if (userTicketBeanBaseResponse.isSuccess()) {
                            // msg.obj receives the result list as returned, possibly empty.
                            msg.what = 0;
                            msg.obj = userTicketBeanBaseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userTicketBeanBaseResponse.getMsg());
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
        this.mErrorHandler = null;
    }
}
