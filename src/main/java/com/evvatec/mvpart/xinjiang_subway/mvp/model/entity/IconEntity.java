/*
 * Read-only serializable icon entry: display fields plus two routing flags. openFlag chooses a
 * mini-program described by openId and smallProgramLink, and linkFlag chooses between a local page
 * and linkUrl.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class IconEntity implements Serializable {

    private String id;                //图标ID
    private String title;             //标题
    private String imagePath;         //图片路径
    /**
     * Both flags are strings, so compare them as text, for example "1".equals(getOpenFlag()),
     * which is also false for null.
     */
    private String openFlag;          //1 打开小程序
    private String openId;            //小程序ID
    private String smallProgramLink;  //小程序路径
    private String linkFlag;          //0 本地页面
    private String linkUrl;           //链接

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getOpenFlag() {
        return openFlag;
    }

    public String getOpenId() {
        return openId;
    }

    public String getSmallProgramLink() {
        return smallProgramLink;
    }

    public String getLinkFlag() {
        return linkFlag;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
