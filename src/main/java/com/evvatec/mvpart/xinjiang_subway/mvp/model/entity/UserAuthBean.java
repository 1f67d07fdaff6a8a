/*
 * Read-only serializable identity-verification record: name, ID number, document type, review
 * status, and two photo references. All six are strings with getters only, each null unless
 * deserialization fills it.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class UserAuthBean implements Serializable {

    private String realName;   //真实姓名
    private String idCard;     //身份证号
    private String authType;   //证件类型(0 仅实名)
    private String status;     //审核状态
    private String cardImg;    //证件照
    private String cardPhoto;  //手持照

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getAuthType() {
        return authType;
    }

    public String getStatus() {
        return status;
    }

    public String getCardImg() {
        return cardImg;
    }

    public String getCardPhoto() {
        return cardPhoto;
    }
}
