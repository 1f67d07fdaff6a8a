/*
 * Stores the repository manager for the score screen's model; it declares no request methods, and
 * its onDestroy does nothing.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 积分
 */
public class ScoreRepository implements IModel 
{
    private IRepositoryManager mManager;

    public ScoreRepository(IRepositoryManager repositoryManager)
    {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy()
    {

    }

}
