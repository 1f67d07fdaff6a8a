/*
 * Read-only serializable holder of a single saved path string.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class PicBean implements Serializable {

    private String savePath;  //保存路径

    public String getSavePath() {
        return savePath;
    }
}
