/*
 * Read-only holder of a crowding degree, kept as a String rather than a number.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class DegreeBean implements Serializable {

    private String degree;  //拥挤度(0-4)

    public String getDegree() {
        return degree;
    }
}
