/*
 * Base for the project's Activities: any subclass instance that gets the "showBaseDialog" event
 * shows the notification's title and content in a dialog with one confirm button.
 */
package com.evvatec.mvpart.xinjiang_subway.base;

import android.support.v7.app.AlertDialog;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.NotificationBean;

import org.simple.eventbus.Subscriber;

import me.jessyan.art.integration.AppManager;
import me.jessyan.art.mvp.IPresenter;

/**
 * 项目中 Activity 的基类
 */
public abstract class BaseActivity<P extends IPresenter> extends me.jessyan.art.base.BaseActivity<P> {

    // 推送的自定义消息，只在最上层的页面弹出
    @Subscriber(tag = "showBaseDialog")
    private void showBaseDialog(NotificationBean notificationBean) {
        // Pages that are not on top return here, so the dialog opens only on the page the user is
        // looking at.
        if (AppManager.getAppManager().getTopActivity() != this) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(notificationBean.getTitle())
                .setMessage(notificationBean.getContent())
                .setPositiveButton("确定", null)
                .show();
    }
}
