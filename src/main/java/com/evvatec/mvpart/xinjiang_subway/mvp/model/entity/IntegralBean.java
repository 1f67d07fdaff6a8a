/*
 * Serializable holder for an integral value kept as text.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class IntegralBean implements Serializable {

    private String integral;

    /**
     * A null or empty value reads as "0", so callers never get null here: "" gives "0" and "15"
     * gives "15".
     */
    public String getIntegral() {
        if(integral==null || integral.equals("")){
            return "0";
        }
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
