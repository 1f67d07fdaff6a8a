package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

/**
 * Serializable pair of a lines string and a select flag, both set by the constructor. Both can
 * also be changed later through setters, so a caller can toggle select on an existing instance.
 */
public class LinesBean implements Serializable{

    private String lines;
    private boolean select;

    public LinesBean(String lines, boolean select) {
        this.lines = lines;
        this.select = select;
    }

    public String getLines() {
        return lines;
    }

    public void setLines(String lines) {
        this.lines = lines;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
