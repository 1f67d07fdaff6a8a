/*
 * Loads the user's lost-item reports one page at a time. lostFoundList posts the page number with
 * a fixed page size through the repository on an io thread and shows loading while the call is
 * subscribed. On success the page's list is delivered on the main thread in the caller's Message
 * with what 0. A failed reply shows the server's text, and errors go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LostFoundBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.ride.SearchResultRepository;
import com.evvatec.mvpart.xinjiang_subway.util.RequestBodyUitl;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

/**
 * 查询结果: the user's reports, a page at a time (what 0).
 */
public class SearchResultPresenter extends BasePresenter<SearchResultRepository> {
    private RxErrorHandler mErrorHandler;

    public SearchResultPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SearchResultRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Posts pageNow with a fixed pageSize of "10"; replies with what = 0 and a List<LostFoundBean>.
     */
    public void lostFoundList(Message msg, String pageNow) {
        // A null pageNow would be dropped by org.json and the body would hold only pageSize. The
        // catch only logs.
        JSONObject json = new JSONObject();
        try {
            json.put("pageNow", pageNow);
            // The page size is sent as the string "10", not a number. Example: pageNow "2" sends
            // {"pageNow":"2","pageSize":"10"}.
            json.put("pageSize", "10");
        } catch (Exception e) {
            e.printStackTrace();
        }

        mModel.lostFoundList(RequestBodyUitl.createRequestBody(json))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Called on the main thread through the subscribeOn(mainThread) below. The io
                    // subscribeOn above still governs where the request runs.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<LostFoundBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<LostFoundBean>> apiResp) {
                        // Each page arrives under the same what 0, so the screen decides from the
                        // page it asked for whether to replace or append. On failure only the
                        // message is shown.
                        if (apiResp.isSuccess()) {
                            msg.what = 0;
                            msg.obj = apiResp.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(apiResp.getMsg());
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
