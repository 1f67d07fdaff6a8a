/*
 * Presenter for the surrounding exploration screen. It creates its repository through the app
 * component's repository manager and keeps the shared error handler. It defines no requests, and
 * onDestroy drops the handler reference.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.ride.SurroundingExplorationRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SurroundingExplorationPresenter extends BasePresenter<SurroundingExplorationRepository> {
    /**
     * App-wide RxErrorHandler, kept for the presenter's lifetime and nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    public SurroundingExplorationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SurroundingExplorationRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
