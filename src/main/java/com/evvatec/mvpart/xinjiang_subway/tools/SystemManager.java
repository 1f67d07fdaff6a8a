package com.evvatec.mvpart.xinjiang_subway.tools;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Process;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class SystemManager {

    /**
     * Ride count and validity of the electronic multi-ride ticket, by ticket category "1" to "7"
     * (the type codes of qrType 1241 to 1247).
     */
    private static final String[] TICKET_TIMES = {"10", "20", "30", "40", "50", "60", "100"};
    private static final String[] TICKET_PERIODS = {"30天", "30天", "60天", "60天", "90天", "90天", "180天"};

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Wraps an HTML fragment into a page that fits the WebView width, images included.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;width:auto;height:auto;}body{word-wrap:break-word;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isLocServiceEnable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * App-op mode for this app: 0 allowed, 1 ignored (denied). op is the AppOpsManager number
     * (1 fine location, 2 GPS); opString is used where the numbered check is not reachable.
     */
    public static int checkOp(Context context, int op, String opString) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Method method = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            return (Integer) method.invoke(appOps, op, Binder.getCallingUid(), context.getPackageName());
        } catch (Exception e) {
            return appOps.checkOpNoThrow(opString, Process.myUid(), context.getPackageName());
        }
    }

    /**
     * type 0: location service is off, leads to the location settings; any other type: the
     * permission is refused, leads to this app's settings page. The caller shows the dialog.
     */
    public static Dialog showLocErrorDialog(final Context context, final int type) {
        return new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(type == 0 ? "定位服务未开启，请在设置中打开定位服务" : "定位权限未开启，请在设置中允许定位权限")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent;
                    if (type == 0) {
                        intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    } else {
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + context.getPackageName()));
                    }
                    context.startActivity(intent);
                })
                .create();
    }

    /**
     * 8 to 18 characters, digits and letters only, with at least one of each.
     */
    public static boolean checkPassword(String password) {
        return password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,18}$");
    }

    /**
     * "13812345678" gives "138****5678". Numbers that are not 11 characters are shown unchanged.
     */
    public static String hideMobileNO(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            return mobile == null ? "" : mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * Keeps the first character: "张三丰" gives "张**".
     */
    public static String hideName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    /**
     * Ride count of the ticket category; an unknown category is shown as it is.
     */
    public static String getCategory(String category) {
        int index = categoryIndex(category);
        return index < 0 ? category : TICKET_TIMES[index];
    }

    /**
     * Validity of the ticket category; an unknown category gives "".
     */
    public static String getPeriod(String category) {
        int index = categoryIndex(category);
        return index < 0 ? "" : TICKET_PERIODS[index];
    }

    private static int categoryIndex(String category) {
        try {
            int index = Integer.parseInt(category) - 1;
            return index >= 0 && index < TICKET_TIMES.length ? index : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
