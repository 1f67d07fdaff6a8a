/*
 * Holds the repository manager for its screen but defines no request methods, so onDestroy has
 * nothing to release.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 订单详情
 */
public class RecordDetailsSingleRepository implements IModel 
{
    private IRepositoryManager mManager;

    public RecordDetailsSingleRepository(IRepositoryManager repositoryManager)
    {
        this.mManager = repositoryManager;
    }



    @Override
    public void onDestroy()
    {

    }

}
