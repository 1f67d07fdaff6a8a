/*
 * Holds at most one SDK banner: loadAd drops any previous one, creates a BannerAd with the
 * listener and timeout, and has it render into the container at the given dp size.
 */
package com.ixlatra.library.adslib;

import android.content.Context;
import android.view.ViewGroup;

import com.adhub.ads.BannerAd;
import com.adhub.ads.BannerAdListener;

final class BannerAdTransfer {

    private BannerAd ad;

    public void loadAd(Context context, float screenWidthDp, float adHeightDp, ViewGroup adContainer, String adId, BannerAdListener bannerAdListener, long timeout) {
        if (ad != null) {
            releaseAd();
        }
        ad = new BannerAd(context, adId, bannerAdListener, timeout);
        ad.loadAd(screenWidthDp, adHeightDp, adContainer);
    }


    /**
     * Only clears the reference; no method is called on the SDK banner.
     */
    public void releaseAd() {
        if (ad != null) {
            ad = null;
        }
    }

}
