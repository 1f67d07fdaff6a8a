/*
 * Serializable information entry: display fields, collect and share counts, a collected flag, and
 * a location as text coordinates. collectStatus is the only field with a setter, which lets
 * callers change the collected state on the item itself without reloading it.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class ExploreBean implements Serializable {

    private String id;             //资讯ID
    private String title;          //标题
    private String imagePath;      //图片路径
    private String type;           //类型
    /**
     * setCollectStatus does not touch collectNo, so the shown count changes only when the entry is
     * loaded again.
     */
    private String collectNo;      //收藏数
    private String shareNo;        //分享数
    private String collectStatus;  //1 已收藏
    private String address;        //地址
    /**
     * Latitude and longitude are strings and need parsing before any use as numbers; both stay
     * null when absent.
     */
    private String lat;            //纬度
    private String lon;            //经度

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getType() {
        return type;
    }

    public String getCollectNo() {
        return collectNo;
    }

    public String getShareNo() {
        return shareNo;
    }

    public String getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(String collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
