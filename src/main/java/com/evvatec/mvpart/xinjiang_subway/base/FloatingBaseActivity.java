package com.evvatec.mvpart.xinjiang_subway.base;

import me.jessyan.art.mvp.IPresenter;

/**
 * 带标题栏页面的基类
 */
public abstract class FloatingBaseActivity<P extends IPresenter> extends BaseActivity<P> {
}
