/*
 * Holds only the repository and the shared error handler for the single-ticket details screen; it
 * sends no requests of its own.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.RecordDetailsSingleRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 单次票详情
 */
public class RecordDetailsSinglePresenter extends BasePresenter<RecordDetailsSingleRepository> {
    /**
     * Set in the constructor and cleared in onDestroy; no method here reads it.
     */
    private RxErrorHandler mErrorHandler;

    public RecordDetailsSinglePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RecordDetailsSingleRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        // BasePresenter's teardown runs before the handler is dropped.
        super.onDestroy();
        mErrorHandler = null;
    }
}
