/*
 * Serializable holder of a user's ticket status, where timesCard and timeCard are ints that read 0
 * until set.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class UserTicketState implements Serializable{
    //次卡
    private int timesCard;

    public int getTimesCard() {
        return timesCard;
    }

    public void setTimesCard(int timesCard) {
        this.timesCard = timesCard;
    }

    //时效卡
    private int timeCard;

    public int getTimeCard() {
        return timeCard;
    }

    public void setTimeCard(int timeCard) {
        this.timeCard = timeCard;
    }

    //是否授权
    private String state;

    /**
     * Returns null if setState was never called, unlike the two int fields.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
