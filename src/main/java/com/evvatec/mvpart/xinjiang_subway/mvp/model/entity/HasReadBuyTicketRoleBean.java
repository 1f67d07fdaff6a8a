/*
 * Serializable holder of two strings, buyTimes and buyTime. Their names differ by one letter, so
 * check that callers use the intended pair of accessors.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class HasReadBuyTicketRoleBean implements Serializable {

    private String buyTimes;
    private String buyTime;

    public String getBuyTimes() {
        return buyTimes;
    }

    public void setBuyTimes(String buyTimes) {
        this.buyTimes = buyTimes;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }
}
