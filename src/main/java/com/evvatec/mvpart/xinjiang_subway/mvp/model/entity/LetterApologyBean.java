/*
 * Read-only serializable notice with a title, content, creation time and line. All four are
 * strings with no setters, each null unless deserialization supplies it.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class LetterApologyBean implements Serializable {

    private String title;       //标题
    private String content;     //内容
    private String createTime;  //时间
    private String line;        //线路

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLine() {
        return line;
    }
}
