/*
 * Owns at most one SDK interstitial: loadAd replaces any previous one, while isLoaded, showAd and
 * releaseAd act on the current ad and do nothing when none is held.
 */
package com.ixlatra.library.adslib;

import android.app.Activity;
import android.content.Context;

import com.adhub.ads.InterstitialAd;
import com.adhub.ads.InterstitialAdListener;

final class InterstitialAdTransfer {

    private InterstitialAd ad;

    public void loadAd(Context context, String adId, InterstitialAdListener interstitialAdListener, long timeout) {
        // Any earlier ad is destroyed before the new one replaces it.
        if (ad != null) {
            releaseAd();
        }

        ad = new InterstitialAd(context, adId, interstitialAdListener, timeout);
        ad.loadAd();
    }


    public boolean isLoaded() {
        // Returns false before loadAd, after releaseAd, or while the SDK is still loading.
        return ad != null && ad.isLoaded();
    }


    public void showAd(Activity activity) {
        if (ad != null) {
            ad.showAd(activity);
        }
    }


    public void releaseAd() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

}
