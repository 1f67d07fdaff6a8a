/*
 * Read-only serializable summary of one message category: its type, newest title and time, and an
 * unread flag that reads false when absent.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class MsgBean implements Serializable {

    private String type;          //1 系统, 2 通知, 3 活动
    private String title;         //最新标题
    private String time;          //时间
    private boolean exisNotRead;  //是否有未读

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public boolean isExisNotRead() {
        return exisNotRead;
    }
}
