/*
 * Serializable holder for a single signState string, returned exactly as it was set.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class SignResultBean implements Serializable {

    private String signState;

    public String getSignState() {
        return signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }
}
