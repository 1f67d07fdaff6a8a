/*
 * Presenter that only wires a SettingRepository into the base presenter and keeps the app-wide
 * RxErrorHandler; it starts no requests of its own.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.SettingRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SettingPresenter extends BasePresenter<SettingRepository> {

    private RxErrorHandler mErrorHandler;

    public SettingPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SettingRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base class has torn down, so nothing here keeps the handler alive.
        this.mErrorHandler = null;
    }
}
