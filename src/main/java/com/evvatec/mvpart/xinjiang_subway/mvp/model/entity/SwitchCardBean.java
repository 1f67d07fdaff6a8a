/*
 * Serializable holder of an isSwitch flag and a remark. The flag is a String, not a boolean, so
 * callers must compare its text themselves.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class SwitchCardBean implements Serializable {

    private String isSwitch;
    private String remark;

    public String getIsSwitch() {
        return isSwitch;
    }

    public void setIsSwitch(String isSwitch) {
        this.isSwitch = isSwitch;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
