package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.ride.LookupQueryRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 寻单查询: the screen only shows the user and leads on, so this presenter makes no requests.
 */
public class LookupQueryPresenter extends BasePresenter<LookupQueryRepository> {
    private RxErrorHandler mErrorHandler;

    public LookupQueryPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(LookupQueryRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
