/*
 * Read-only serializable parameter value with its description. It has no setters or constructor
 * arguments, so both stay null unless deserialization fills them.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class CommonParamBean implements Serializable {

    private String value;        //参数值
    private String description;  //描述

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
