/*
 * Write-only set of app and device details: it has five setters and no getters, so its values are
 * read only by whatever serializes the object. Unlike most beans here, it does not implement
 * Serializable.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

public class HeadBean {

    private String app;              //应用名
    private String appVersion;       //应用版本
    private String deviceOs;         //系统
    private String deviceOsVersion;  //系统型号+版本
    private String deviceToken;      //设备标识

    public void setApp(String app) {
        this.app = app;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setDeviceOsVersion(String deviceOsVersion) {
        this.deviceOsVersion = deviceOsVersion;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
