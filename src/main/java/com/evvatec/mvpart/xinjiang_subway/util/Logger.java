/*
 * Each of the four methods maps to the android.util.Log level of the same letter, taking a tag and
 * a message. The flag is checked on every call, so the caller still builds the message text even
 * when it is dropped.
 */
package com.evvatec.mvpart.xinjiang_subway.util;

import android.util.Log;

import com.evvatec.mvpart.xinjiang_subway.BuildConfig;

/**
 * Log wrapper that writes only when BuildConfig.LOG_DEBUG is on.
 */
public class Logger {

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) Log.e(tag, msg);
    }
}
