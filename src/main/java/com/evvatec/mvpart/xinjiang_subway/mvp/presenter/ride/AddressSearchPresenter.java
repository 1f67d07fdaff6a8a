/*
 * Creates its AddressSearchRepository through the app's repository manager and holds the shared
 * RxErrorHandler until onDestroy. onDestroy lets BasePresenter clean up first and then sets the
 * handler to null, so nothing can reach it afterwards.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.ride.AddressSearchRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 地址搜索: the screen searches through AMap itself, so this presenter makes no requests.
 */
public class AddressSearchPresenter extends BasePresenter<AddressSearchRepository> {
    private RxErrorHandler mErrorHandler;

    public AddressSearchPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AddressSearchRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
