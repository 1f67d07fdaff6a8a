// Stand-in for AdHub's splash ad: no ad is ever filled, so the request the constructor starts ends in
// onAdFailedToLoad (3, no fill) on the main thread, unless cancelled first.
package com.adhub.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAd(Context context, ViewGroup container, View skipView, String adId, AdListener listener, long timeout) {
        handler.post(() -> listener.onAdFailedToLoad(3));
    }

    public void cancel(Context context) {
        handler.removeCallbacksAndMessages(null);
    }
}
