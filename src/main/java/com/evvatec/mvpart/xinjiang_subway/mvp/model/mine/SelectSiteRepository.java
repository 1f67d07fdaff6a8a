/*
 * Only stores the injected repository manager; no request methods are defined, and the empty
 * onDestroy has nothing to clean up.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SelectSiteRepository implements IModel 
{
    private IRepositoryManager mManager;

    public SelectSiteRepository(IRepositoryManager repositoryManager)
    {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy()
    {

    }
}
