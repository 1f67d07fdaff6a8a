/*
 * Loads one lost-item report by id and hands it to the screen. lostFoundDetail calls the
 * repository on an io thread and shows loading while the call is subscribed. The report is
 * delivered on the main thread in the caller's Message with what 0. A failed reply only shows the
 * server's text. Errors go to the shared RxErrorHandler until onDestroy drops it.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LostFoundBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.ride.SearchResultDetailsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 查询结果详情: one report (what 0).
 */
public class SearchResultDetailsPresenter extends BasePresenter<SearchResultDetailsRepository> {
    private RxErrorHandler mErrorHandler;

    public SearchResultDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SearchResultDetailsRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Replies with what = 0 and a LostFoundBean.
     */
    public void lostFoundDetail(Message msg, String lostId) {
        // lostId is passed straight to the repository call, not wrapped in a JSON body.
        mModel.lostFoundDetail(lostId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered with BasePresenter and called on the UI thread because of the
                    // mainThread subscribeOn that follows.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LostFoundBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LostFoundBean> apiResp) {
                        // A failed reply does not reach handleMessage, so the screen keeps its
                        // previous content. doFinally hides loading in both cases.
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
