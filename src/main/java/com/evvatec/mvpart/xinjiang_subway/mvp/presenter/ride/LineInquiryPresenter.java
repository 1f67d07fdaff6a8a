/*
 * Creates its LineInquiryRepository from the app's repository manager and keeps the shared
 * RxErrorHandler. It offers no request methods. onDestroy runs BasePresenter's cleanup first and
 * then sets the handler to null.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.ride.LineInquiryRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 线路查询: the line map is a local page, so this presenter makes no requests.
 */
public class LineInquiryPresenter extends BasePresenter<LineInquiryRepository> {
    private RxErrorHandler mErrorHandler;

    public LineInquiryPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(LineInquiryRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
