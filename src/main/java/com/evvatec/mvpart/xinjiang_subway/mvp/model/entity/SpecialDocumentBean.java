/*
 * Serializable document option built in code from a name and an id. Because it declares a
 * two-argument constructor, it has no no-argument constructor.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class SpecialDocumentBean implements Serializable {

    private String document;  //证件名称
    private String id;        //证件ID

    public SpecialDocumentBean(String document, String id) {
        this.document = document;
        this.id = id;
    }

    public String getDocument() {
        return document;
    }

    public String getId() {
        return id;
    }
}
