/*
 * Backs a guide screen without issuing any request: it only gets its GuideRepository and the
 * shared error handler from the app component, and drops the handler when destroyed.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.login;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.login.GuideRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 引导页
 *
 */


public class GuidePresenter extends BasePresenter<GuideRepository> {
    private RxErrorHandler mErrorHandler;

    public GuidePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(GuideRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
