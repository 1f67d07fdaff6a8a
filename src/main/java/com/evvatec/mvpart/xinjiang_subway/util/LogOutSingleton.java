package com.evvatec.mvpart.xinjiang_subway.util;

import android.content.Context;

import com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil;

import org.simple.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * Ends the session on this device: forgets the user, token and ride-code keys, drops the push
 * alias and tells the open tabs to redraw for a guest.
 */
public class LogOutSingleton {

    private static final LogOutSingleton INSTANCE = new LogOutSingleton();

    public static LogOutSingleton getInstance() {
        return INSTANCE;
    }

    public void LogOut(Context context) {
        LoginUserInfoUtil.delLoginInfo();
        LoginUserInfoUtil.setToken("");
        LoginUserInfoUtil.setGenerateKey(null);
        LoginUserInfoUtil.setGenerate(null);
        JPushInterface.deleteAlias(context, 0);
        EventBus.getDefault().post("upDataUser", "upDataUser");
        EventBus.getDefault().post("CheckRide", "CheckRide");
    }
}
