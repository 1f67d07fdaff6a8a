/*
 * Provides a model for the service-details screen that only stores the injected manager and
 * defines no requests of its own.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class IntelligentServiceDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public IntelligentServiceDetailsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
