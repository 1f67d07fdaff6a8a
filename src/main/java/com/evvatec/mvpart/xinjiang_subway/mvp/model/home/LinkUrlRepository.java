/*
 * Only stores the injected IRepositoryManager; it has no request methods and an empty onDestroy.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.home;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class LinkUrlRepository implements IModel {

    private IRepositoryManager mManager;

    public LinkUrlRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
