// Replacement for MVPArt's me.jessyan.art.utils.LogUtils.
package me.jessyan.art.utils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void debugInfo(String msg) {
        Log.d("ArtLog", msg);
    }
}
