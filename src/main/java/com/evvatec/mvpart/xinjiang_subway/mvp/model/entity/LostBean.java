/*
 * Read-only serializable count of items in one lost-property category; the count is a string.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class LostBean implements Serializable {

    private String bigClass;  //大类
    private String num;       //数量

    public String getBigClass() {
        return bigClass;
    }

    public String getNum() {
        return num;
    }
}
