/*
 * Read-only serializable holder of a single image link string.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class IconPersonalBean implements Serializable {

    private String url;  //图片链接

    public String getUrl() {
        return url;
    }
}
