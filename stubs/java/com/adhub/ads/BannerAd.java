// Stand-in for AdHub's banner ad: no ad is ever filled, so loadAd ends in onAdFailed (3, no fill) on the main
// thread.
package com.adhub.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class BannerAd {
    private final BannerAdListener listener;

    public BannerAd(Context context, String adId, BannerAdListener listener, long timeout) {
        this.listener = listener;
    }

    public void loadAd(float widthDp, float heightDp, ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(3));
    }
}
