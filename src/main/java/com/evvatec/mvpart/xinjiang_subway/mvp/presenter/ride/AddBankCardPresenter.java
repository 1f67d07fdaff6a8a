/*
 * Builds its AddBankCardRepository through the app's repository manager and keeps the shared
 * RxErrorHandler. It defines no request methods, so the screen never gets a Message from it.
 * onDestroy runs the base cleanup, then clears the handler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.ride;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.ride.AddBankCardRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AddBankCardPresenter extends BasePresenter<AddBankCardRepository> {

    private RxErrorHandler mErrorHandler;

    public AddBankCardPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AddBankCardRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
