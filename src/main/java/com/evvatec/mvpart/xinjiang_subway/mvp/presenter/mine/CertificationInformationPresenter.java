/*
 * Reads the user's passenger authentication details from CertificationInformationRepository with
 * no request parameters and hands the UserAuthBean result to the page as what 0. Loading is shown
 * on the main thread while the call runs on io, and it is hidden when the call finishes, fails or
 * is disposed. A non-success response shows the server message instead.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.BaseResponse;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.UserAuthBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.CertificationInformationRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 认证信息
 */
public class CertificationInformationPresenter extends BasePresenter<CertificationInformationRepository> {
    private RxErrorHandler mErrorHandler;

    public CertificationInformationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CertificationInformationRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 获取用户的乘客信息认证详情
     */
    public void userAuth(Message msg) {
        // userAuth takes no body, so nothing is built before the chain starts.
        mModel.userAuth()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered with the presenter so the base class can cancel it, and run on
                    // the main thread because of the next subscribeOn.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserAuthBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserAuthBean> value) {
                        if (value.isSuccess()) {
                            // Only a success dispatches what 0, with the UserAuthBean as obj.
                            msg.what = 0;
                            msg.obj = value.getResult();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(value.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup so the handler is no longer held.
        mErrorHandler = null;
    }
}
