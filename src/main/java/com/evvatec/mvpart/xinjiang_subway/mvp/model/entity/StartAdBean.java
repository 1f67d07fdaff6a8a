/*
 * Read-only serializable start-screen ad: id, link, image, a display status, and source and skip
 * codes. The status is a string compared as text, while the two int codes read 0 when absent,
 * which matches none of their listed values.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class StartAdBean implements Serializable {

    private String adId;       //广告ID
    private String url;        //链接
    private String imagePath;  //图片路径
    private String status;     //1 显示
    private int sourceType;    //来源(1 自有, 2-4 广告联盟)
    private int skipStatus;    //1 拦截点击

    public String getAdId() {
        return adId;
    }

    public String getUrl() {
        return url;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getStatus() {
        return status;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getSkipStatus() {
        return skipStatus;
    }
}
