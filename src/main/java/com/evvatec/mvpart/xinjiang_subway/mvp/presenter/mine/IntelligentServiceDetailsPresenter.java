/*
 * Presenter that gets its repository from the app component's repository manager and keeps the
 * app-wide RxErrorHandler for later requests; it sends none itself and drops the handler when
 * destroyed.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.IntelligentServiceDetailsRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class IntelligentServiceDetailsPresenter extends BasePresenter<IntelligentServiceDetailsRepository> {

    private RxErrorHandler mErrorHandler;

    public IntelligentServiceDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(IntelligentServiceDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base class has torn down, so a destroyed presenter no longer refers to
        // the shared handler.
        this.mErrorHandler = null;
    }
}
