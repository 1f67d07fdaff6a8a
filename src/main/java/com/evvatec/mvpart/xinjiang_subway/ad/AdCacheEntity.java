package com.evvatec.mvpart.xinjiang_subway.ad;

import android.view.View;
import android.view.ViewGroup;

/**
 * One cached ad of a slot: the rendered view, its container and whether it loaded.
 */
public class AdCacheEntity {

    private String id;             //广告ID
    private boolean loadSuccess;   //是否加载成功
    private View view;             //广告视图
    private ViewGroup parent;      //广告容器

    public String getId() {
        return id;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        this.loadSuccess = loadSuccess;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setParent(ViewGroup parent) {
        this.parent = parent;
    }
}
