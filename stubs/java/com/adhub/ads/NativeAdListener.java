// Stand-in for AdHub's com.adhub.ads.NativeAdListener.
package com.adhub.ads;

import android.view.View;

/**
 * Callbacks of a native ad.
 */
public interface NativeAdListener {
    void onAdFailed(int errorCode);

    void onAdLoaded(View view);

    void onAdShown();

    void onAdClosed();

    void onAdClick();
}
