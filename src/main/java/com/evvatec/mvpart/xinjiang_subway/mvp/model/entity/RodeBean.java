/*
 * Read-only serializable record of one ride: its order number and time, entry and exit stations
 * with their times, the amounts and the payment method. All ten fields are strings with getters
 * only.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class RodeBean implements Serializable {

    private String orderNo;       //订单号
    private String createTime;    //时间
    private String startStand;    //进站
    private String inboundTime;   //进站时间
    private String endStand;      //出站
    private String outboundTime;  //出站时间
    /**
     * The paid amount, the amount and the overtime fee are separate text values, so any sum or
     * comparison first needs them parsed to numbers.
     */
    private String payMoney;      //支付金额
    private String amount;        //金额
    private String timepiece;     //超时费
    private String payType;       //支付方式

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartStand() {
        return startStand;
    }

    public String getInboundTime() {
        return inboundTime;
    }

    public String getEndStand() {
        return endStand;
    }

    public String getOutboundTime() {
        return outboundTime;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getAmount() {
        return amount;
    }

    public String getTimepiece() {
        return timepiece;
    }

    public String getPayType() {
        return payType;
    }
}
