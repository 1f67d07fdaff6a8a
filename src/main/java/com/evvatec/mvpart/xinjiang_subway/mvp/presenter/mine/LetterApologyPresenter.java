/*
 * Loads pages of LetterApologyBean entries for a view. Each public method builds a JSON body with
 * the requested page and a fixed page size, asks the repository for one of two list endpoints, and
 * passes the resulting Observable to toObservable. That shared pipeline runs the request off the
 * main thread and shows and hides the view's loading indicator. On success it stores the list in
 * msg.obj and delivers msg with what 0; an unsuccessful response only shows the server's message.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LetterApologyBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.LetterApologyRepository;
import com.evvatec.mvpart.xinjiang_subway.util.RequestBodyUitl;

import io.reactivex.Observable;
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

public class LetterApologyPresenter extends BasePresenter<LetterApologyRepository> {

    /**
     * Error sink given to each ErrorHandleSubscriber created here; taken from the AppComponent in
     * the constructor and dropped in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public LetterApologyPresenter(AppComponent iRepositoryManager) {
        super(iRepositoryManager.repositoryManager().createRepository(LetterApologyRepository.class));
        this.mErrorHandler = iRepositoryManager.rxErrorHandler();

    }

    /**
     * pageNow is sent unchanged, so "2" gives {"pageNow":"2","pageSize":"10"}; a null pageNow
     * makes org.json leave the key out instead of sending null.
     */
    public void letterApologyList(Message msg, String pageNow) {
        JSONObject object = new JSONObject();
        try {
            object.put("pageNow", pageNow);
            object.put("pageSize", "10");
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBodyUitl.createRequestBody(object);
        Observable<BaseResponse<List<LetterApologyBean>>> observable = mModel.letterApologyList(requestBody);
        toObservable(msg, observable);
    }

    /**
     * Same body as letterApologyList but a different repository call; its results also arrive with
     * what 0, so the view can tell the two lists apart only by which method it called.
     */
    public void letterApologyForTokenList(Message msg, String pageNow) {
        JSONObject object = new JSONObject();
        try {
            object.put("pageNow", pageNow);
            object.put("pageSize", "10");
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBodyUitl.createRequestBody(object);
        Observable<BaseResponse<List<LetterApologyBean>>> observable = mModel.letterApologyForTokenList(requestBody);
        toObservable(msg, observable);
    }

    private void toObservable(Message msg, Observable<BaseResponse<List<LetterApologyBean>>> observable) {
        // The first subscribeOn puts the request on the io scheduler. The later
        // subscribeOn(mainThread) decides where doOnSubscribe runs, so showLoading touches the
        // view on the main thread. observeOn then brings onNext and doFinally back there, and
        // doFinally hides the indicator on success, error or disposal alike.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                //显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<LetterApologyBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<LetterApologyBean>> listBaseResponse) {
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
