/*
 * Holds a single SDK splash ad: loadAd cancels any previous one and creates a SplashAd from the
 * container, skip view, id, listener and timeout, with no separate load call; releaseAd cancels it
 * and clears the field.
 */
package com.ixlatra.library.adslib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.adhub.ads.AdListener;
import com.adhub.ads.SplashAd;

final class SplashAdTransfer {

    private SplashAd splashAd;

    public void loadAd(Context context, ViewGroup container, View skipView, String adId, AdListener adListener, long timeOut) {
        if (splashAd != null) {
            releaseAd(context);
        }
        splashAd = new SplashAd(context, container, skipView, adId, adListener, timeOut);
    }

    public void releaseAd(Context context) {
        if (splashAd != null) {
            splashAd.cancel(context);
            splashAd = null;
        }
    }

}
