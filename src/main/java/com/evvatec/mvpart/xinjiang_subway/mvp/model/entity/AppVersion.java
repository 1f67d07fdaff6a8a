/*
 * Read-only version-check result holding a single int flag, which reads 0 when absent.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class AppVersion implements Serializable {

    private int updateAndroid;  //1 需要更新

    public int getUpdateAndroid() {
        return updateAndroid;
    }
}
