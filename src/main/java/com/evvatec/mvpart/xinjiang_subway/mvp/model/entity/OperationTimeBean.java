/*
 * Serializable holder of five strings. It has no constructor, so each value is null until its
 * setter runs.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class OperationTimeBean implements Serializable {

    /**
     * countDown and arriveTime are stored as plain text with no parsing, so any arithmetic on them
     * must be done by the caller.
     */
    private String countDown;
    private String arriveTime;
    private String next;
    private String name;
    private String secondNo;

    public String getSecondNo() {
        return secondNo;
    }

    public void setSecondNo(String secondNo) {
        this.secondNo = secondNo;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
