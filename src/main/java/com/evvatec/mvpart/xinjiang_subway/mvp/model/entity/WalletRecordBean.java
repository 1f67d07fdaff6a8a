/*
 * Holds one wallet history row, with amount, time, type and use type all kept as strings. It has
 * getters only, and nothing in the class assigns the fields.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class WalletRecordBean implements Serializable {

    private String amount;      //金额
    private String createTime;  //时间
    private String type;        //类型
    private String useType;     //0 收入

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getType() {
        return type;
    }

    public String getUseType() {
        return useType;
    }
}
