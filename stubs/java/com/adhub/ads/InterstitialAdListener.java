// Stand-in for AdHub's com.adhub.ads.InterstitialAdListener.
package com.adhub.ads;

/**
 * Callbacks of an interstitial ad.
 */
public interface InterstitialAdListener {
    void onAdFailed(int errorCode);

    void onAdLoaded();

    void onAdShown();

    void onAdClosed();

    void onAdClick();
}
