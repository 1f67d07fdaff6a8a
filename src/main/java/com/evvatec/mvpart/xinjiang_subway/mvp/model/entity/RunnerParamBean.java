/*
 * Read-only serializable pair of an image path and text content, both strings.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class RunnerParamBean implements Serializable {

    private String imagePath;  //图片路径
    private String content;    //内容

    public String getImagePath() {
        return imagePath;
    }

    public String getContent() {
        return content;
    }
}
