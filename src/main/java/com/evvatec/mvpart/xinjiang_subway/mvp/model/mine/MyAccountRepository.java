/*
 * Defines a model for the account screen that keeps only the injected manager and issues no
 * requests.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyAccountRepository implements IModel {
    private IRepositoryManager mManager;

    public MyAccountRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
