// Stand-in for AdHub's interstitial ad: no ad is ever filled, so loadAd ends in onAdFailed (3, no fill) on the
// main thread and the ad never counts as loaded.
package com.adhub.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InterstitialAdListener listener;

    public InterstitialAd(Context context, String adId, InterstitialAdListener listener, long timeout) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> listener.onAdFailed(3));
    }

    public boolean isLoaded() {
        return false;
    }

    public void showAd(Activity activity) {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
