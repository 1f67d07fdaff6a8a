/*
 * Presenter for the letter-of-apology details view that only takes its repository and error
 * handler from the AppComponent. It defines no requests, and onDestroy runs the base cleanup
 * before clearing the handler.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.presenter.home;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.home.LetterApologyDetailsRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LetterApologyDetailsPresenter extends BasePresenter<LetterApologyDetailsRepository> {
    private RxErrorHandler mErrorHandler;

    public LetterApologyDetailsPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(LetterApologyDetailsRepository.class));
        this.mErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
