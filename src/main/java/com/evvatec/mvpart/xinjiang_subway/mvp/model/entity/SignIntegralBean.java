/*
 * Read-only serializable holder of the points that a sign-in gives, kept as a string.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class SignIntegralBean implements Serializable {

    private String integral;  //签到积分

    public String getIntegral() {
        return integral;
    }
}
