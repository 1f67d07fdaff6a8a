/*
 * Builds a HeadBean from fixed labels and facts about the running app and device. Every lookup
 * goes through the MetroApplication singleton, so that instance must exist before any method here
 * is called. getHeadBean calls the other static helpers and copies their results into the bean.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import com.evvatec.mvpart.xinjiang_subway.app.MetroApplication;

import java.util.UUID;

public class GetHeadBean {

    public static HeadBean getHeadBean(){
        HeadBean headBean=new HeadBean();
        // The app name is a fixed literal, not read from the package.
        headBean.setApp("学爸");
        // This can be null when the package lookup fails.
        headBean.setAppVersion(getVersionName());

        headBean.setDeviceOs("Android");
        // Model and release are joined with no separator, so "Pixel 5" and "11" become "Pixel
        // 511".
        headBean.setDeviceOsVersion(getSystemModel()+getSystemVersion());
        // This is an empty string when READ_PHONE_STATE is not granted.
        headBean.setDeviceToken(getDeviceId());

        return headBean;
    }

    //获取Android系统版本号
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    //获取Android系统型号
    public static String getSystemModel() {
        return Build.MODEL;
    }

    //获取当前版本号
    public static String getVersionName() {
        PackageManager packageManager = MetroApplication.getInstance().getPackageManager();
        PackageInfo packInfo = null;
        try {
            // Flag 0 asks for the basic package info only, which includes versionName.
            packInfo = packageManager.getPackageInfo(MetroApplication.getInstance().getPackageName(), 0);
            return packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only after NameNotFoundException; callers must accept a null version.
        return null;
    }

    /**
     * Return pseudo unique ID
     *
     * @return ID
     */
    public static String getDeviceId() {
        TelephonyManager tm = (TelephonyManager) MetroApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);

        if (ActivityCompat.checkSelfPermission(MetroApplication.getInstance(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // without the phone state permission no ID can be built
            return "";
        }
        // Prefixing "" turns a null from the telephony or settings call into the text "null", so
        // the hashCode calls below never meet a null.
        String tmDevice = "" + tm.getDeviceId();
        String tmSerial = "" + tm.getSimSerialNumber();
        String androidId = "" + Settings.Secure.getString(MetroApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The most significant 64 bits come from the ANDROID_ID hash. The least significant 64
        // bits put the device-ID hash in the upper half and OR in the SIM-serial hash.
        UUID deviceUuid = new UUID(androidId.hashCode(),
                ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        String deviceId = deviceUuid.toString();
        // The standard 36-character UUID text loses its four dashes, leaving 32 hex digits in
        // upper case.
        deviceId = deviceId.replace("-", "").toUpperCase();

        return deviceId;
    }
}
