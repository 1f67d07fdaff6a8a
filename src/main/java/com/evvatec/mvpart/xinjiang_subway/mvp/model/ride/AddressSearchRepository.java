/*
 * Model under the IModel contract that stores the injected repository manager but issues no
 * requests, so its onDestroy stays empty.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.ride;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AddressSearchRepository implements IModel {

    private IRepositoryManager mManager;


    public AddressSearchRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }
}
