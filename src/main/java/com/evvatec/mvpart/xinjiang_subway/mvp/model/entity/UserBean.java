/*
 * Holds one user's profile, auth flags and account values, all as strings, with getters that
 * smooth over missing data. Several getters return an empty string instead of null, and getName
 * falls back to the mobile number. getHasAuth and getOtherAuth fall back to the snake_case fields
 * has_auth and other_auth, so either field name can fill the auth flags. The getters for idCard,
 * createTime, password, salt, id, status and setPayPwd return the raw field, which may be null.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

public class UserBean {
    private String avatar;  //头像

    private String realName;  //真实姓名

    private String idCard;   //身份证号

    private String hasAuth;  //是否完成认证

    private String otherAuth; //是否完成其他认证

    private String wallet;  //钱包金额

    private String createTime;  //用户创建时间

    private String integral;       //积分

    /**
     * Snake_case twin of hasAuth; read through getHasAuth only while hasAuth is null.
     */
    private String has_auth;       //是否完成识别认证

    private String password;       //密码

    private String salt;           //盐(密码加密)

    private String mobile;         //手机号

    private String id;             //用户ID

    /**
     * Snake_case twin of otherAuth; read through getOtherAuth only while otherAuth is null.
     */
    private String other_auth;     //是否完成其他认证

    private String status;         //状态

    private String name;
    //支付是否设置密码
    private String setPayPwd;

    public String getSetPayPwd() {
        return setPayPwd;
    }

    public void setSetPayPwd(String setPayPwd) {
        this.setPayPwd = setPayPwd;
    }

    /**
     * Only null triggers the fallback, so an empty name is returned as is; with name and mobile
     * both null the result is "" from getMobile, never null.
     */
    public String getName() {
        if (name == null) {
            return getMobile();
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * If hasAuth is null the value comes from has_auth, which itself yields "" when null, so this
     * never returns null; an empty hasAuth is kept and does not fall back.
     */
    public String getHasAuth() {
        if (hasAuth == null) {
            return getHas_auth();
        }
        return hasAuth;
    }

    public void setHasAuth(String hasAuth) {
        this.hasAuth = hasAuth;
    }

    /**
     * Same fallback as getHasAuth: a null otherAuth defers to other_auth, giving "" when both are
     * null.
     */
    public String getOtherAuth() {
        if (otherAuth == null) {
            return getOther_auth();
        }
        return otherAuth;
    }

    public void setOtherAuth(String otherAuth) {
        this.otherAuth = otherAuth;
    }

    public String getWallet() {
        return wallet == null ? "" : wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIntegral() {
        return integral == null ? "" : integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getHas_auth() {
        return has_auth == null ? "" : has_auth;
    }

    public void setHas_auth(String has_auth) {
        this.has_auth = has_auth;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    /**
     * The empty-string default here is what keeps getName from returning null when neither name
     * nor mobile is set.
     */
    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOther_auth() {
        return other_auth == null ? "" : other_auth;
    }

    public void setOther_auth(String other_auth) {
        this.other_auth = other_auth;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
