/*
 * Connects a presenter to its repository and to the shared RxErrorHandler from the AppComponent
 * but sends no requests of its own; onDestroy runs the base cleanup and then drops the handler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.mine;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.mine.MyAccountRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyAccountPresenter extends BasePresenter<MyAccountRepository> {

    private RxErrorHandler mErrorHandler;

    public MyAccountPresenter(AppComponent iRepositoryManager) {
        super(iRepositoryManager.repositoryManager().createRepository(MyAccountRepository.class));
        this.mErrorHandler = iRepositoryManager.rxErrorHandler();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
