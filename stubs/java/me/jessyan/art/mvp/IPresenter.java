// Replacement for MVPArt's me.jessyan.art.mvp.IPresenter.
package me.jessyan.art.mvp;

public interface IPresenter {
    void onDestroy();
}
