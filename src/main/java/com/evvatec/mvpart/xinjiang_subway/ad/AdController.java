/*
 * Holds an Activity, plus a source type and container set through setInfo, and hands them to
 * whichever IAdStrategy is passed to showAd, picking its loader by source type. Call setInfo
 * before showAd; otherwise the type stays 0, which matches no case and loads nothing.
 */
package com.evvatec.mvpart.xinjiang_subway.ad;

import android.app.Activity;
import android.view.ViewGroup;

public class AdController {

    private Activity activity;
    private int sourceType;
    private ViewGroup adContainer;

    public AdController(Activity activity) {
        this.activity = activity;
    }

    public void setInfo(int sourceType, ViewGroup adContainer) {
        this.sourceType = sourceType;
        this.adContainer = adContainer;
    }

    public void showAd(IAdStrategy adStrategy) {
        // 3: CSJ source, 4: union (GDT) source
        switch (sourceType) {
            case 3:
                adStrategy.loadCsjAd(activity, adContainer);
                break;
            case 4:
                adStrategy.loadUnionAd(activity, adContainer);
                break;
        }
    }
}
