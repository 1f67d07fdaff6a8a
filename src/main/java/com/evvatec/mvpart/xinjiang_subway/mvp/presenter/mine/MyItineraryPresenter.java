/*
 * Requests one page of RodeV2Bean data and hands it to the view through a Message. rode builds a
 * JSON body of the page number and a page size of 10, calls the repository, and runs it through
 * the same io/main-thread pipeline as the sibling presenters. Loading is shown on subscribe and
 * hidden in doFinally. On success the result is delivered with what 0; otherwise the server
 * message is shown.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.RodeV2Bean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.MyItineraryRepository;
import com.evvatec.mvpart.xinjiang_subway.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class MyItineraryPresenter extends BasePresenter<MyItineraryRepository> {
    private RxErrorHandler mErrorHandler;

    public MyItineraryPresenter(AppComponent iRepositoryManager) {
        super(iRepositoryManager.repositoryManager().createRepository(MyItineraryRepository.class));
        this.mErrorHandler = iRepositoryManager.rxErrorHandler();

    }

    /**
     * Unlike the list presenters, the result is a single RodeV2Bean rather than a List, so the
     * view must cast msg.obj accordingly.
     */
    public void rode(Message msg, String pageNow){
        JSONObject object = new JSONObject();
        try {
            object.put("pageNow",pageNow);
            object.put("pageSize","10");
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBodyUitl.createRequestBody(object);
        // RetryWithDelay from RxErrorHandler takes the retry count first, so with 0 a failed
        // request goes straight to the error handler without being retried.
        mModel.rode(requestBody)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RodeV2Bean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<RodeV2Bean> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            msg.what = 0;
                            msg.obj = listBaseResponse.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegating to super routes the throwable to mErrorHandler; doFinally
                        // above still hides the loading indicator.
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
