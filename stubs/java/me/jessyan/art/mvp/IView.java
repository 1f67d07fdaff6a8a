// Replacement for MVPArt's me.jessyan.art.mvp.IView: the screen a presenter reports to.
package me.jessyan.art.mvp;

public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void handleMessage(Message message);
}
