// Replacement for MVPArt's me.jessyan.art.mvp.IModel: a repository the presenter talks to.
package me.jessyan.art.mvp;

public interface IModel {
    void onDestroy();
}
