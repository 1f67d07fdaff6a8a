/*
 * Presenter that only wires up the LinkUrlRepository and the RxErrorHandler from the AppComponent.
 * It issues no requests itself, and onDestroy calls the base cleanup and then drops the handler
 * reference.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.home;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.home.LinkUrlRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LinkUrlPresenter extends BasePresenter<LinkUrlRepository> {
    private RxErrorHandler mErrorHandler;

    public LinkUrlPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(LinkUrlRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
