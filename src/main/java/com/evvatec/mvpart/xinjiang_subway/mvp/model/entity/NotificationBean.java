/*
 * Serializable push notification body; BaseActivity shows its title and content in a dialog.
 * alert, id and type have setters but no getters, so nothing in this class reads them back.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class NotificationBean implements Serializable {

    private String title;    //标题
    private String content;  //内容
    private String alert;    //提示
    private String id;       //ID
    private String type;     //类型

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
