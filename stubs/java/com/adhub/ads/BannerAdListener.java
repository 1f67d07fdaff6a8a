// Stand-in for AdHub's com.adhub.ads.BannerAdListener.
package com.adhub.ads;

public interface BannerAdListener {
    void onAdFailed(int errorCode);
}
