/*
 * Stores the repository manager for the settings screen; no network calls are defined, so the
 * empty onDestroy releases nothing.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 设置
 */
public class SettingRepository implements IModel 
{
    private IRepositoryManager mManager;

    public SettingRepository(IRepositoryManager repositoryManager)
    {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy()
    {

    }

}
