/*
 * Read-only serializable summary of one held ticket: order number, status, category, amount, time,
 * activation and use deadlines, and remaining uses. topCategory is an int and the rest are
 * strings.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class UserTicketBean implements Serializable {

    private String orderNo;            //订单号
    private String status;             //状态
    /**
     * An absent value reads as 0, which is neither listed category.
     */
    private int topCategory;           //1 次票, 2 时间卡
    private String category;           //票种
    private String amount;             //金额
    private String createTime;         //时间
    /**
     * The deadlines are strings. Comparing them with TimeUtil.isDate2Bigger works only in its
     * yyyyMMddHHmmss pattern; other text makes it return false.
     */
    private String activateValidTime;  //激活截止时间
    private String usedExpiredTime;    //使用截止时间
    private String validTimes;         //剩余次数

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    public int getTopCategory() {
        return topCategory;
    }

    public String getCategory() {
        return category;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getActivateValidTime() {
        return activateValidTime;
    }

    public String getUsedExpiredTime() {
        return usedExpiredTime;
    }

    public String getValidTimes() {
        return validTimes;
    }
}
