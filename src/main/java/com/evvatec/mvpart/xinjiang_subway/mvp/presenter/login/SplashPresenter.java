/*
 * Requests the splash screen advertisement from SplashRepository and passes the StartAdBean result
 * to the page as what 0 on the caller's Message. The call runs on an io thread. Loading is shown
 * when the subscription starts and hidden when the chain completes, fails or is disposed. Failures
 * go to the shared error handler, and a non-success response shows its message instead of reaching
 * the page's handler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.login;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.StartAdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.login.SplashRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 启动页
 */
public class SplashPresenter extends BasePresenter<SplashRepository> {
    private RxErrorHandler mErrorHandler;

    public SplashPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SplashRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 获取启动页广告
     */
    public void start(Message message) {
        mModel.start()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registered with the presenter so the base class can cancel a request that is
                    // still running when the page goes away.
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StartAdBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StartAdBean> response) {
                        // Only success dispatches. Otherwise the page never receives what 0 and
                        // sees only the shown message.
                        if (response.isSuccess()) {
                            message.what = 0;
                            message.obj = response.getResult();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the presenter no longer holds the app error handler.
        mErrorHandler = null;
    }
}
