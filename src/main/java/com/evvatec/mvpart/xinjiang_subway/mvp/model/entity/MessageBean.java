/*
 * Read-only serializable message: an id, title, content and time as strings, plus a read flag.
 * read is a primitive boolean, so an absent value reads as false.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class MessageBean implements Serializable {

    private String id;          //消息ID
    private String title;       //标题
    private String content;     //内容
    private String createTime;  //时间
    private boolean read;       //是否已读

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isRead() {
        return read;
    }
}
