// Stand-in for the JPush push SDK's cn.jpush.android.api.JPushInterface: no push server is reached; the alias
// given for this device is only kept (the push broadcasts never come).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
