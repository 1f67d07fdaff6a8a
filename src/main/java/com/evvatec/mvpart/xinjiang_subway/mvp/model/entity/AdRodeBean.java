/*
 * Read-only serializable route ad: a display status, an image and a title, plus a tap target that
 * is url or a mini-program path depending on category.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class AdRodeBean implements Serializable {

    /**
     * Status and category are strings, so compare them as text, for example
     * "1".equals(getStatus()).
     */
    private String status;            //1 显示
    private String imagePath;         //图片路径
    private String category;          //类别(4 小程序)
    private String url;               //链接
    private String smallProgramLink;  //小程序路径
    private String title;             //标题

    public String getStatus() {
        return status;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getCategory() {
        return category;
    }

    public String getUrl() {
        return url;
    }

    public String getSmallProgramLink() {
        return smallProgramLink;
    }

    public String getTitle() {
        return title;
    }
}
