// Replacement for MVPArt's me.jessyan.art.base.delegate.IActivity: what each screen gives its base.
package me.jessyan.art.base;

import android.os.Bundle;

import me.jessyan.art.mvp.IPresenter;

public interface IActivity<P extends IPresenter> {
    boolean useEventBus();

    int initView(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    P obtainPresenter();
}
