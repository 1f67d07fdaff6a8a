/*
 * Decorator that forwards both load calls unchanged to the wrapped IAdStrategy, so an AdController
 * can drive any concrete strategy through one object. The wrapped strategy must not be null.
 */
package com.evvatec.mvpart.xinjiang_subway.ad;

import android.app.Activity;
import android.view.ViewGroup;

public class AdStrategy extends IAdStrategy {

    private IAdStrategy iAdStrategy;

    public AdStrategy(IAdStrategy iAdStrategy) {
        this.iAdStrategy = iAdStrategy;
    }

    @Override
    public void loadCsjAd(Activity activity, ViewGroup adContainer) {
        iAdStrategy.loadCsjAd(activity, adContainer);
    }

    @Override
    public void loadUnionAd(Activity activity, ViewGroup adContainer) {
        iAdStrategy.loadUnionAd(activity, adContainer);
    }


}
