/*
 * Read-only serializable pair of an id and a title, both strings that stay null unless
 * deserialization fills them.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class CustomerBean implements Serializable {

    private String id;     //ID
    private String title;  //标题

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
