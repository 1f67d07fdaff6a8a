package com.evvatec.mvpart.xinjiang_subway.base;

import me.jessyan.art.mvp.IPresenter;

/**
 * 项目中 Activity 的基类
 */
public abstract class BaseActivity<P extends IPresenter> extends me.jessyan.art.base.BaseActivity<P> {
}
