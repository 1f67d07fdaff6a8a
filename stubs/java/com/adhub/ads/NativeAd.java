// Stand-in for AdHub's native ad: no ad is ever filled, so loadAd ends in onAdFailed (3, no fill) on the main
// thread.
package com.adhub.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NativeAdListener listener;

    public NativeAd(Context context, String adId, NativeAdListener listener, long timeout, int modelType) {
        this.listener = listener;
    }

    public void loadAd(float widthDp, float heightDp) {
        handler.post(() -> listener.onAdFailed(3));
    }

    public void resume() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
