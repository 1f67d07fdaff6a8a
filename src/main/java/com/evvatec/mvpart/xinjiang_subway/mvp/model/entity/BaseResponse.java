/*
 * Generic, serializable envelope for a server reply: error, time, code and msg strings plus a
 * result of type T. The three boolean checks each compare the stored code by string equality,
 * against an Api constant or against a given value, so code must be set before any of them is
 * called.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.api.Api;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    private String error;
    private String time;
    private String code;
    private T result;
    private String msg;

    public String getError() {
        return error;
    }

    public String getTime() {
        return time;
    }

    public String getCode() {
        return code;
    }

    public T getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        // equals is called on the field, so a reply with no code fails here before any comparison;
        // success means an exact string match with Api.RequestSuccess.
        if (code.equals(Api.RequestSuccess)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean checkCode(String code) {
        // The argument may be null and simply gives false, but this.code itself must be non-null.
        if (this.code.equals(code)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean verAccessToken() {
        // Same exact-match rule as isSuccess, against Api.VerAccessToken instead.
        if (code.equals(Api.VerAccessToken)) {
            return true;
        } else {
            return false;
        }
    }

}
