/*
 * Read-only serializable row of the points history: title, time, direction type and points. All
 * four are strings with getters only, filled by deserialization.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class IntegralRecordBean implements Serializable {

    private String title;       //标题
    private String createTime;  //时间
    private String type;        //0 获得, 其他 消耗
    private String integral;    //积分

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getType() {
        return type;
    }

    public String getIntegral() {
        return integral;
    }
}
