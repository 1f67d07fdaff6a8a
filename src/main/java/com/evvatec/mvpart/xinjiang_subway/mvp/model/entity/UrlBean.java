/*
 * Read-only serializable holder of a single link string.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class UrlBean implements Serializable {

    private String url;  //授权链接

    public String getUrl() {
        return url;
    }
}
