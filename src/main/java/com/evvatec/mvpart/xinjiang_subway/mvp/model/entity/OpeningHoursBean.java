/*
 * Serializable pair of a site string and a select flag, both set by the constructor. Both can also
 * be changed later through setters, so select can be flipped on an existing instance.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class OpeningHoursBean implements Serializable {

    private String site;
    private boolean select;

    public OpeningHoursBean(String site, boolean select) {
        this.site = site;
        this.select = select;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
