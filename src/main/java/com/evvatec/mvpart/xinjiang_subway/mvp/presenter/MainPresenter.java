/*
 * Loads the home screen's bottom tab icons and the app version record from MainRepository. Each is
 * one RxJava chain that runs the request on an io thread, shows loading on the page while it runs,
 * and reports back on the main thread. Both methods write into the caller's Message: what 0
 * carries the icon list and what 1 carries the AppVersion. A response that is not a success shows
 * its server text instead. The error handler taken from AppComponent is shared by both subscribers
 * and cleared in onDestroy.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.MainRepository;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AppVersion;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IconEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 主页
 */
public class MainPresenter extends BasePresenter<MainRepository> {
    /**
     * Passed to every ErrorHandleSubscriber so failed requests go to the app-wide error handling.
     * It is null after onDestroy, so a request started later would hand null to its subscriber.
     */
    private RxErrorHandler mErrorHandler;

    public MainPresenter(AppComponent appComponent) {
        // The repository comes from the framework's repository manager, and the methods below
        // reach it through mModel.
        super(appComponent.repositoryManager().createRepository(MainRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 底部tab图标
     */
    public void iconBottom(Message message) {
        mModel.iconBottom()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<IconEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<IconEntity>> response) {
                        // Only a success result reaches the page's handler. Otherwise only the
                        // server message is shown and no what code is sent.
                        if (response.isSuccess()) {
                            message.what = 0;
                            message.obj = response.getResult();
                            // Delivers to the target without recycling, so the same Message object
                            // can still be read after dispatch.
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            message.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * APP版本和更新信息
     */
    public void getAppVersion(Message message) {
        mModel.appVersion()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AppVersion>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AppVersion> response) {
                        if (response.isSuccess()) {
                            // what 1 lets the page's handler tell the version result apart from
                            // the icon list sent as what 0.
                            message.what = 1;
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
        // Cleared after the base cleanup so the presenter no longer keeps a reference to the app
        // error handler.
        mErrorHandler = null;
    }
}
