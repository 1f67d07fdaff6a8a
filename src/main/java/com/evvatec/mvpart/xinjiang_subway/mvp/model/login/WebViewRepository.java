/*
 * Model for the web view screen. It only keeps the repository manager, makes no requests, and
 * releases nothing in onDestroy.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.login;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class WebViewRepository implements IModel {
    private IRepositoryManager mManager;

    public WebViewRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
