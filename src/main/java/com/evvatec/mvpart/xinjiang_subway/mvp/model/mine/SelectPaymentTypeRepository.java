/*
 * Keeps the repository manager passed in by its constructor but issues no requests, so its
 * onDestroy hook has nothing to release.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SelectPaymentTypeRepository implements IModel 
{
    private IRepositoryManager mManager;

    public SelectPaymentTypeRepository(IRepositoryManager repositoryManager)
    {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy()
    {

    }
}
