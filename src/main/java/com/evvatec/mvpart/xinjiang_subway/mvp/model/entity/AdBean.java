/*
 * Serializable holder for one ad: its display fields, where a tap leads (content link or
 * mini-program path, chosen by category), and the source and skip flags. Only imagePath and type
 * have setters, so these are the only two fields other code can overwrite after loading.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class AdBean implements Serializable {

    private String id;                //广告ID
    private String title;             //标题
    private String imagePath;         //图片路径
    private String category;          //类别(1/2 详情页, 4 小程序)
    private String content;           //内容/链接
    private String smallProgramLink;  //小程序路径
    private String type;              //类型(100003 购票入口)
    /**
     * sourceType and skipStatus are ints that read 0 when absent, a value matching none of the
     * listed codes, while category and type are strings compared as text.
     */
    private int sourceType;           //来源(1 自有, 2-4 广告联盟)
    private int skipStatus;           //1 拦截点击

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getSmallProgramLink() {
        return smallProgramLink;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getSkipStatus() {
        return skipStatus;
    }
}
