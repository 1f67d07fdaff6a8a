/*
 * Presenter for the subway information screen. It builds its repository through the repository
 * manager and holds the app-wide RxErrorHandler. It has no request methods and nulls the handler
 * on destroy.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.ride.SubwayInformationRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SubwayInformationPresenter extends BasePresenter<SubwayInformationRepository> {
    /**
     * Shared error handler, and no method here reads it before onDestroy clears it.
     */
    private RxErrorHandler mErrorHandler;
    public SubwayInformationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SubwayInformationRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
