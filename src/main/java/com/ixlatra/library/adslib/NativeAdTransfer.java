/*
 * Loads one SDK native ad, puts its view into the given container when it arrives, and keeps that
 * view so AdManager can re-add it to another container later. Every SDK callback is logged and
 * forwarded to the caller's listener when that listener is not null. Loading and closing also
 * clear the container. releaseAd destroys the ad and drops both references, while onDestroy
 * destroys the ad but keeps them.
 */
package com.ixlatra.library.adslib;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.adhub.ads.NativeAd;
import com.adhub.ads.NativeAdListener;

final class NativeAdTransfer {
    private NativeAd ad;
    /**
     * Set only in onAdLoaded, so it is null until the ad loads and again after releaseAd.
     */
    private View adView;

    /**
     * AdManager creates a new transfer for each fresh load, so ad is normally null on entry.
     */
    public void loadAd(Context context, float screenWidthDp, float adHeightDp, ViewGroup mAdContainer, String adId, NativeAdListener adListener, long timeout) {
        ad = new NativeAd(context, adId, new NativeAdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                Log.i("NativeAdTransfer", " Native ad onAdFailed " + errorCode);

                if (adListener != null) {
                    adListener.onAdFailed(errorCode);
                }
            }

            @Override
            public void onAdLoaded(View view) {
                Log.i("NativeAdTransfer", " Native ad onAdLoaded");
                // Clearing first leaves the ad view as child 0, which AdManager's reuse check
                // compares with getAdView().
                if (mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                }

                mAdContainer.addView(view);
                adView = view;
                Log.i("NativeAdTransfer", " Native ad onAdLoaded + view \uff1a " + view);

                if (adListener != null) {
                    adListener.onAdLoaded(view);
                }
            }

            @Override
            public void onAdShown() {
                Log.i("NativeAdTransfer", " Native ad onAdShown");
                if (adListener != null) {
                    adListener.onAdShown();
                }
            }

            @Override
            public void onAdClosed() {
                Log.i("NativeAdTransfer", " Native ad onAdClosed");
                // mAdContainer is the container passed to this load; if AdManager has moved the
                // view into another container, that container is not cleared here.
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                }
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdClick() {
                Log.i("NativeAdTransfer", " Native ad onAdClick");
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }
        }, timeout,3);
        ad.loadAd(screenWidthDp, adHeightDp);
    }

    public View getAdView() {
        return adView;
    }

    public void onResume() {
        if (ad != null) {
            ad.resume();
        }
    }

    public void onDestroy() {
        if (ad != null) {
            ad.destroy();
        }
    }

    public void releaseAd() {
        if (ad != null) {
            // The view reference is dropped along with the ad, so getAdView returns null
            // afterwards.
            adView = null;
            ad.destroy();
            ad = null;
        }
    }
}
