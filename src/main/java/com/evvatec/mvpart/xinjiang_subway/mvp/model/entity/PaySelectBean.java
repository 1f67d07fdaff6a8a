/*
 * Read-only serializable payment option: a type code and a default flag, both strings, so compare
 * them as text such as "1".equals(...).
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class PaySelectBean implements Serializable {

    private String type;        //1 支付宝, 2 建行
    private String is_default;  //1 默认

    public String getType() {
        return type;
    }

    public String getIs_default() {
        return is_default;
    }
}
