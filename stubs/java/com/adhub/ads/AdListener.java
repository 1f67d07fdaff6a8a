// Stand-in for AdHub's splash listener com.adhub.ads.AdListener.
package com.adhub.ads;

public interface AdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();

    void onAdTick(long millisUntilFinished);

    void onAdClicked();
}
