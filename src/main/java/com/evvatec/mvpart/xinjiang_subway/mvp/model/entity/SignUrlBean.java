/*
 * Read-only serializable holder of a single signing link string.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class SignUrlBean implements Serializable {

    private String signUrl;  //签约链接

    public String getSignUrl() {
        return signUrl;
    }
}
