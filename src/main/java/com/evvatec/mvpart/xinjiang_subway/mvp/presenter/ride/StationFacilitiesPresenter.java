/*
 * Presenter for the station facilities screen. It creates its repository from the app component
 * and keeps the shared error handler. It defines no requests of its own, and onDestroy releases
 * the handler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.ride.StationFacilitiesRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class StationFacilitiesPresenter extends BasePresenter<StationFacilitiesRepository> {
    /**
     * Held for subscribers that report stream errors, and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    public StationFacilitiesPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(StationFacilitiesRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
