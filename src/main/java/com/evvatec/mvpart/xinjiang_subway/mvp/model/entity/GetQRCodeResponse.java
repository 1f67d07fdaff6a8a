/*
 * Serializable holder of eighteen string fields, each with a getter and setter. getQrCode is one
 * more way to read the field mv.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

/**
 * 获取二维码返回数据
 */

public class GetQRCodeResponse implements Serializable {

    /**
     * No constructor or initializer assigns these fields, so each one is null until its setter
     * runs.
     */
    private String authsecuretime,cell,phCode,ts,st,mvl,sv,mu,mv,cer,upk,at,len,un,vs,pn,ut,vt;

    /**
     * This reads the same field as getMv, so the two getters always return equal values.
     */
    public String getQrCode() {
        return mv;
    }

    public String getAuthsecuretime() {
        return authsecuretime;
    }

    public void setAuthsecuretime(String authsecuretime) {
        this.authsecuretime = authsecuretime;
    }

    public String getCell() {
        return cell;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public String getPhCode() {
        return phCode;
    }

    public void setPhCode(String phCode) {
        this.phCode = phCode;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getMvl() {
        return mvl;
    }

    public void setMvl(String mvl) {
        this.mvl = mvl;
    }

    public String getSv() {
        return sv;
    }

    public void setSv(String sv) {
        this.sv = sv;
    }

    public String getMu() {
        return mu;
    }

    public void setMu(String mu) {
        this.mu = mu;
    }

    public String getMv() {
        return mv;
    }

    /**
     * Because getQrCode reads this field, changing it also changes what getQrCode returns.
     */
    public void setMv(String mv) {
        this.mv = mv;
    }

    public String getCer() {
        return cer;
    }

    public void setCer(String cer) {
        this.cer = cer;
    }

    public String getUpk() {
        return upk;
    }

    public void setUpk(String upk) {
        this.upk = upk;
    }

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    /**
     * Like every other field here, this is held as a String and is never converted to a number.
     */
    public String getLen() {
        return len;
    }

    public void setLen(String len) {
        this.len = len;
    }

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public String getVs() {
        return vs;
    }

    public void setVs(String vs) {
        this.vs = vs;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getVt() {
        return vt;
    }

    public void setVt(String vt) {
        this.vt = vt;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }
}
