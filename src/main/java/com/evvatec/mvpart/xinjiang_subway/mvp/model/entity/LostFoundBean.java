/*
 * Read-only serializable record of one lost-item search request: its order number and submit time,
 * item categories, where and when the item was lost, the last station, the contact name and phone,
 * a description and a status. All thirteen fields are strings with getters only.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class LostFoundBean implements Serializable {

    private String id;           //ID
    private String orderNo;      //寻单号
    private String createTime;   //提交时间
    private String bigClass;     //大类
    private String smallClass;   //小类
    private String lostAddress;  //遗失地点
    /**
     * The date and time of loss are separate strings. Turning them into a timestamp with
     * TimeUtil.getTime needs a pattern that matches their format, and getTime returns 0 when the
     * text does not parse.
     */
    private String lostDate;     //遗失日期
    private String lostTime;     //遗失时间
    private String lastStand;    //最后车站
    private String userName;     //姓名
    private String userPhone;    //手机号
    private String describe;     //描述
    private String status;       //状态

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBigClass() {
        return bigClass;
    }

    public String getSmallClass() {
        return smallClass;
    }

    public String getLostAddress() {
        return lostAddress;
    }

    public String getLostDate() {
        return lostDate;
    }

    public String getLostTime() {
        return lostTime;
    }

    public String getLastStand() {
        return lastStand;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getDescribe() {
        return describe;
    }

    public String getStatus() {
        return status;
    }
}
