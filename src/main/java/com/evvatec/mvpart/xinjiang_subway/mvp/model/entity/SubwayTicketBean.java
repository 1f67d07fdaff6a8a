/*
 * Serializable ticket description. The constructors set four or five basic fields, and the rest
 * come from setters. getType prefers a code in qrType over the stored type.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class SubwayTicketBean implements Serializable {
    private String type;
    private String ticketName;
    private String time;
    private String money;
    private String period;
    /**
     * Neither constructor sets these fields, so they stay null until their setters run.
     */
    private String qrType,qrTypeFlag,qrChName,UrName,salePrice,times,activeValidity,logicValidity;

    /**
     * This constructor leaves period null.
     */
    public SubwayTicketBean(String type, String ticketName, String time, String money) {
        this.type = type;
        this.ticketName=ticketName;
        this.time = time;
        this.money = money;
    }

    public SubwayTicketBean(String type, String ticketName, String time, String money, String period) {
        this.type = type;
        this.ticketName=ticketName;
        this.time = time;
        this.money = money;
        this.period = period;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getType() {
        // maps the qrType code to a ticket type number, unknown codes give "0"
        if (qrType == null) {
            // With no qrType, the value comes from the constructor or setType, and it may itself
            // be null.
            return type;
        }
        // The string switch uses equals, so "1243" gives "3", while "1248" or "" gives "0".
        switch (qrType){
            case "1241":
                return "1";
            case "1242":
                return "2";
            case "1243":
                return "3";
            case "1244":
                return "4";
            case "1245":
                return "5";
            case "1246":
                return "6";
            case "1247":
                return "7";
            default:
                return "0";
        }
    }

    /**
     * The stored value is returned by getType only while qrType is unset.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getQrType() {
        return qrType;
    }

    /**
     * Any non-null value set here, even one outside the known codes, overrides the stored type in
     * getType.
     */
    public void setQrType(String qrType) {
        this.qrType = qrType;
    }

    public String getQrTypeFlag() {
        return qrTypeFlag;
    }

    public void setQrTypeFlag(String qrTypeFlag) {
        this.qrTypeFlag = qrTypeFlag;
    }

    public String getQrChName() {
        return qrChName;
    }

    public void setQrChName(String qrChName) {
        this.qrChName = qrChName;
    }

    public String getUrName() {
        return UrName;
    }

    public void setUrName(String urName) {
        // The field name starts with a capital U, so the assignment needs no this prefix.
        UrName = urName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    /**
     * salePrice is separate from money; nothing here keeps the two in step.
     */
    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getActiveValidity() {
        return activeValidity;
    }

    public void setActiveValidity(String activeValidity) {
        this.activeValidity = activeValidity;
    }

    public String getLogicValidity() {
        return logicValidity;
    }

    public void setLogicValidity(String logicValidity) {
        this.logicValidity = logicValidity;
    }
}
