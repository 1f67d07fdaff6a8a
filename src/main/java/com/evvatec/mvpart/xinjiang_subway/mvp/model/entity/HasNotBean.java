/*
 * Serializable holder for a single hasNot string, kept as text with no interpretation.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class HasNotBean implements Serializable {

    private String hasNot;

    public String getHasNot() {
        return hasNot;
    }

    public void setHasNot(String hasNot) {
        this.hasNot = hasNot;
    }
}
