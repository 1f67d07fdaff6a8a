/*
 * Serializable holder of a signTimes string and a list of SignList entries. The list getter never
 * returns null.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignHistoryBean implements Serializable {

    private String signTimes;
    private List<SignList> list;

    public String getSignTimes() {
        return signTimes;
    }

    public void setSignTimes(String signTimes) {
        this.signTimes = signTimes;
    }

    public List<SignList> getList() {
        if(list==null){
            // A new empty list is returned on each call while the field is null; it is not stored
            // in the field.
            return new ArrayList<>();
        }
        return list;
    }

    public void setList(List<SignList> list) {
        this.list = list;
    }

}
