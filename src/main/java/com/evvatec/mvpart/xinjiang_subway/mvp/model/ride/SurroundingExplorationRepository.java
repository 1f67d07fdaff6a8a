package com.evvatec.mvpart.xinjiang_subway.mvp.model.ride;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * Model under the IModel contract that stores the injected repository manager but defines no data
 * calls, so onDestroy has nothing to release.
 */
public class SurroundingExplorationRepository implements IModel {

    private IRepositoryManager mManager;


    public SurroundingExplorationRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }
}
