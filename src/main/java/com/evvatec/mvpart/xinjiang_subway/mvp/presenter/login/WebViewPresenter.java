/*
 * Presenter for the web view screen that only gets its WebViewRepository and the shared error
 * handler from the AppComponent, sends no requests, and drops the handler in onDestroy.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.login;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.login.WebViewRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WebViewPresenter extends BasePresenter<WebViewRepository> {
    private RxErrorHandler mErrorHandler;

    public WebViewPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(WebViewRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
