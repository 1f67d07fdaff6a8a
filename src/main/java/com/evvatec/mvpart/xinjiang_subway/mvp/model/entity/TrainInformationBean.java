/*
 * Serializable record of a current station, terminal station, time and secondNo, all set by the
 * one constructor. Every field also has a setter, so instances can be changed after construction.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class TrainInformationBean implements Serializable {


    private String secondNo;

    private String currentStation;
    private String terminalStation;
    private String time;

    /**
     * The parameter order puts secondNo last, unlike the field order, so call sites must pass it
     * fourth.
     */
    public TrainInformationBean(String currentStation, String terminalStation, String time, String secondNo) {
        this.currentStation = currentStation;
        this.terminalStation = terminalStation;
        this.time = time;
        this.secondNo = secondNo;
    }

    public String getSecondNo() {
        return secondNo;
    }

    public void setSecondNo(String secondNo) {
        this.secondNo = secondNo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCurrentStation() {
        return currentStation;
    }

    public void setCurrentStation(String currentStation) {
        this.currentStation = currentStation;
    }

    public String getTerminalStation() {
        return terminalStation;
    }

    public void setTerminalStation(String terminalStation) {
        this.terminalStation = terminalStation;
    }
}
