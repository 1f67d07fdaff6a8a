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
        // The alias is the user's id, read before the login info is cleared.
        JPushInterface.deleteAlias(context, Integer.parseInt(LoginUserInfoUtil.getLoginUserInfoBean().getId()));
        LoginUserInfoUtil.delLoginInfo();
        LoginUserInfoUtil.setToken("");
        LoginUserInfoUtil.setGenerateKey(null);
        LoginUserInfoUtil.setGenerate(null);
        EventBus.getDefault().post("upDataUser", "upDataUser");
        EventBus.getDefault().post("CheckRide", "CheckRide");
    }
}
