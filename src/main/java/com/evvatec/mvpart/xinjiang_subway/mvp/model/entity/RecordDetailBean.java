/*
 * Read-only serializable detail of one ticket order. It holds the order's identity and category,
 * unit price and total, status and payment method, and its order, payment-expiry, activation,
 * validity and use-deadline times, plus remaining uses and remaining payment seconds. Most fields
 * are strings; topCategory is an int and seconds is a long.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class RecordDetailBean implements Serializable {

    private String id;                 //订单ID
    private String orderNo;            //订单号
    /**
     * An absent topCategory reads as 0, which matches neither listed code.
     */
    private int topCategory;           //1 次票, 2 时间卡
    private String category;           //票种
    private String amount;             //单价
    private String money;              //金额
    private String status;             //状态
    private String payType;            //1 支付宝, 2 余额
    private String createTime;         //下单时间
    private String payExpireTime;      //支付过期时间
    /**
     * A plain seconds count, suited to a countdown: TimeUtil.formatTimeS2(899) turns it into
     * "14分59秒".
     */
    private long seconds;              //剩余支付秒数
    private String activateValidTime;  //激活截止时间
    private String validTime;          //有效期
    /**
     * The remaining count is a string and needs parsing before any arithmetic.
     */
    private String validTimes;         //剩余次数
    private String usedExpiredTime;    //使用截止时间

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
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

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getPayType() {
        return payType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayExpireTime() {
        return payExpireTime;
    }

    public long getSeconds() {
        return seconds;
    }

    public String getActivateValidTime() {
        return activateValidTime;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getValidTimes() {
        return validTimes;
    }

    public String getUsedExpiredTime() {
        return usedExpiredTime;
    }
}
