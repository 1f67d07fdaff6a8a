/*
 * Read-only serializable holder of one payment parameter string.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class SignValueBean implements Serializable {

    private String value;  //支付参数

    public String getValue() {
        return value;
    }
}
