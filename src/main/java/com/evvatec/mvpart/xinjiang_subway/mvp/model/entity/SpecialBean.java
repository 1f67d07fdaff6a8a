/*
 * Read-only serializable item with a name, a title and an image path, all strings with no setters.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class SpecialBean implements Serializable {

    private String name;       //名称
    private String title;      //标题
    private String imagePath;  //图片路径

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getImagePath() {
        return imagePath;
    }
}
