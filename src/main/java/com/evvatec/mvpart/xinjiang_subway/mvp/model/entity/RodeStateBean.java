/*
 * Serializable holder of two strings, notPayBasicRode and notPayTimesRode. This class keeps them
 * as raw text and does not interpret or check them.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class RodeStateBean implements Serializable {

    private String notPayBasicRode;
    private String notPayTimesRode;

    public String getNotPayBasicRode() {
        return notPayBasicRode;
    }

    public void setNotPayBasicRode(String notPayBasicRode) {
        this.notPayBasicRode = notPayBasicRode;
    }

    public String getNotPayTimesRode() {
        return notPayTimesRode;
    }

    public void setNotPayTimesRode(String notPayTimesRode) {
        this.notPayTimesRode = notPayTimesRode;
    }
}
