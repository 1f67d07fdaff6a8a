/*
 * Serializable holder of seven strings for a charge order, each with a getter and setter. Nothing
 * is set by a constructor, so every field stays null until its setter runs.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class ChargePlaceOrderBean implements Serializable {

    /**
     * The upper-case field name is mirrored exactly in getFZINFO1 and setFZINFO1; the setter's
     * parameter is lower case.
     */
    private String FZINFO1;
    private String order_sn;
    private String mcid;
    /**
     * The amount is kept as text, with no parsing or range check, so its format is whatever the
     * caller stores.
     */
    private String amount;
    private String posid;
    private String branchid;
    private String pub;

    public String getFZINFO1() {
        return FZINFO1;
    }

    public void setFZINFO1(String fzinfo1) {
        this.FZINFO1 = fzinfo1;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getMcid() {
        return mcid;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPosid() {
        return posid;
    }

    public void setPosid(String posid) {
        this.posid = posid;
    }

    public String getBranchid() {
        return branchid;
    }

    public void setBranchid(String branchid) {
        this.branchid = branchid;
    }

    public String getPub() {
        return pub;
    }

    public void setPub(String pub) {
        this.pub = pub;
    }


}
