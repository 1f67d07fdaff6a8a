/*
 * Serializable holder of three RodeBean lists. Each getter returns a new empty list instead of
 * null.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RodeV2Bean implements Serializable {

    private List<RodeBean> overtimeList;
    private List<RodeBean> payedList;
    private List<RodeBean> notPayList;

    public List<RodeBean> getOvertimeList() {
        if( overtimeList==null){
            // The empty list is created on every call and is never stored, so items added to it
            // are lost. Call the setter to attach a real list.
            return new ArrayList<>();
        }
        return overtimeList;
    }

    public void setOvertimeList(List<RodeBean> overtimeList) {
        this.overtimeList = overtimeList;
    }

    public List<RodeBean> getPayedList() {
        if( payedList==null){
            // Same null substitution as getOvertimeList: a fresh, unstored list on each call.
            return new ArrayList<>();
        }
        return payedList;
    }

    public void setPayedList(List<RodeBean> payedList) {
        this.payedList = payedList;
    }

    public List<RodeBean> getNotPayList() {
        if( notPayList==null){
            // Same null substitution: a fresh, unstored list on each call.
            return new ArrayList<>();
        }
        return notPayList;
    }

    public void setNotPayList(List<RodeBean> notPayList) {
        this.notPayList = notPayList;
    }
}
