/*
 * Serializable entry of a sign-in schedule: a day and its points. Only day has a setter, so
 * callers can relabel the day while the points stay as received.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class SignList implements Serializable {

    private String day;       //第几天
    private String integral;  //积分

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getIntegral() {
        return integral;
    }
}
