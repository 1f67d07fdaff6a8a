/*
 * Only keeps the injected IRepositoryManager; it defines no request methods, and onDestroy does
 * nothing.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.home;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class LetterApologyDetailsRepository implements IModel {

    private IRepositoryManager mManager;

    public LetterApologyDetailsRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
