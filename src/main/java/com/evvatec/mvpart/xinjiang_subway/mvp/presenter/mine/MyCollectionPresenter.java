/*
 * Fetches the user's collected ExploreBean items one page at a time. userCollect posts the page
 * number with a fixed page size of 10 through the repository and answers the caller's view through
 * the supplied Message. The request runs on the io scheduler, while loading feedback and delivery
 * happen on the main thread. A successful response puts the list in msg.obj with what 0; any other
 * response only shows the server's message.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.ExploreBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.MyCollectionRepository;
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

public class MyCollectionPresenter extends BasePresenter<MyCollectionRepository> {
    private RxErrorHandler mErrorHandler;

    public MyCollectionPresenter(AppComponent iRepositoryManager) {
        super(iRepositoryManager.repositoryManager().createRepository(MyCollectionRepository.class));
        this.mErrorHandler = iRepositoryManager.rxErrorHandler();

    }


    /**
     * pageNow "3" yields {"pageNow":"3","pageSize":"10"}; the catch only logs, and the body is
     * then built from whatever keys were put before the failure.
     */
    public void userCollect(Message msg,String pageNow){
        JSONObject object = new JSONObject();
        try {
            object.put("pageNow",pageNow);
            object.put("pageSize","10");
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBodyUitl.createRequestBody(object);
        mModel.userCollect(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering with addDispose lets the base presenter cancel the request with
                    // its own lifecycle; this callback runs on the main thread because of the
                    // subscribeOn(mainThread) below it.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                //显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ExploreBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ExploreBean>> listBaseResponse) {
                        // A non-success response never reaches the view's handleMessage, so what
                        // and obj stay as the caller left them.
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
