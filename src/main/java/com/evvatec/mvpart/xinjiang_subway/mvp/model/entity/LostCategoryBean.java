/*
 * Read-only serializable category option: an id and a display name, both strings.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class LostCategoryBean implements Serializable {

    private String id;    //分类ID
    private String name;  //名称

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
