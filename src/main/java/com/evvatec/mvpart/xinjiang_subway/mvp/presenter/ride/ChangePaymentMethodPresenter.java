/*
 * Builds a ChangePaymentMethodRepository through the app's repository manager and keeps the shared
 * RxErrorHandler. It has no request methods. onDestroy runs BasePresenter's cleanup before
 * dropping the handler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.ride.ChangePaymentMethodRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ChangePaymentMethodPresenter extends BasePresenter<ChangePaymentMethodRepository> {

    private RxErrorHandler mErrorHandler;

    public ChangePaymentMethodPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ChangePaymentMethodRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
