/*
 * Loads one page of explore items of a given type and hands the list to a view through a Message.
 * The single request method builds a paging JSON body and runs the repository call on an IO
 * thread, with loading shown and hidden on the main thread. It then posts the list with what 0, or
 * shows the server's msg text when isSuccess is false.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.home;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.ExploreBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.home.ExploreRepository;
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

public class ExplorePresenter extends BasePresenter<ExploreRepository> {
    private RxErrorHandler mErrorHandler;

    public ExplorePresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(ExploreRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    /**
     * pageNow is sent as given and pageSize is always the string "10". For example,
     * informationAll(msg, "1", "2") sends {"type":"1","pageNow":"2","pageSize":"10"}.
     */
    public void informationAll(Message msg, String type, String pageNow) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("pageNow", pageNow);
            json.put("pageSize", "10");//默认每页10条数据
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A retry count of 0 in RetryWithDelay sends one failure straight to the error handler.
        // observeOn brings onNext and doFinally back to the main thread.
        mModel.informationAll(RequestBodyUitl.createRequestBody(json))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ExploreBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ExploreBean>> apiResp) {
                        // A failed result is not an error here: it appears as a message and no
                        // list is delivered.
                        if (apiResp.isSuccess()) {
                            msg.what = 0;
                            msg.obj = apiResp.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(apiResp.getMsg());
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
