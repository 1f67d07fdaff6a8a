/*
 * Presenter for the successful opening screen. It obtains its repository from the app component
 * and stores the global RxErrorHandler. It exposes no requests, and onDestroy releases the handler
 * after base cleanup.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.ride.SuccessfulOpeningRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SuccessfulOpeningPresenter extends BasePresenter<SuccessfulOpeningRepository> {
    /**
     * Error handler taken from the app component, and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    public SuccessfulOpeningPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SuccessfulOpeningRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
