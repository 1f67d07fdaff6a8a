/*
 * Wraps the AdHub SDK behind one shared instance that initialises the SDK and keeps one live ad
 * per caller-chosen tag for interstitial, banner and native ads, plus a single splash ad. Each
 * load method creates a transfer object only when its tag is missing from the matching map. While
 * a tag is present, a repeated load is ignored, or for native ads reattaches the cached view,
 * until the release method for that tag removes the entry. The transfer classes own the SDK ad
 * objects, and this class only routes calls to them by tag.
 */
package com.ixlatra.library.adslib;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.adhub.ads.AdHubs;
import com.adhub.ads.AdListener;
import com.adhub.ads.AdhubCustomController;
import com.adhub.ads.BannerAdListener;
import com.adhub.ads.InterstitialAdListener;
import com.adhub.ads.NativeAdListener;

import java.util.HashMap;
import java.util.Map;

public final class AdManager {

    /**
     * Created eagerly, so getInstance never returns null and needs no lazy set-up.
     */
    private static final AdManager instance = new AdManager();
    /**
     * Keyed by the caller's tagName, not by adId, so two screens can use the same adId under
     * different tags.
     */
    private Map<String, InterstitialAdTransfer> interstitialAdTransferMap = new HashMap<>();
    private Map<String, BannerAdTransfer> bannerAdTransferMap = new HashMap<>();
    /**
     * Unlike the other maps, a native transfer is stored only once its ad reports onAdShown, so a
     * load that fails or is never shown leaves no entry.
     */
    private Map<String, NativeAdTransfer> nativeAdTransferMap = new HashMap<>();
    /**
     * Only the most recent splash ad is tracked.
     */
    private SplashAdTransfer splashAdTransfer;


    /**
     * Private, so the static instance is the only AdManager.
     */
    private AdManager() {

    }

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Shortcut for the packaged aid; pass AdConsts.TEST_AID or another id through the two-argument
     * overload instead.
     */
    public void initAdSdk(Application application) {
        initAdSdk(application, AdConsts.AD_AID);
    }

    public void initAdSdk(Application application, String aid) {
        // The controller answers true to all five queries, letting the SDK read phone state, Wi-Fi
        // state, OAID, location and GAID.
        AdHubs.init(application, aid, new AdhubCustomController() {
            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            @Override
            public boolean isCanUseWifiState() {
                return true;
            }

            @Override
            public boolean isCanUseOaid() {
                return true;
            }

            @Override
            public boolean isCanUseLocation() {
                return true;
            }

            @Override
            public boolean isCanUseGaid() {
                return true;
            }
        });
    }

    /**
     * 开屏广告
     *
     * @param activity
     * @param container
     * @param skipView
     * @param adId
     * @param adListener
     */
    public void loadSplashAd(Activity activity,
                             ViewGroup container,
                             final View skipView,
                             final String adId,
                             final long timeOut,
                             final AdListener adListener) {
        // Each call builds a new transfer and overwrites the field, so releaseSplashAd only
        // cancels the ad from the latest call.
        splashAdTransfer = new SplashAdTransfer();
        splashAdTransfer.loadAd(activity, container, skipView, adId, adListener, timeOut);
    }

    /**
     * 释放SplashAd
     *
     * @param activity
     */
    public void releaseSplashAd(Activity activity) {
        // Nulling the field after release makes a second call do nothing.
        if (splashAdTransfer != null) {
            splashAdTransfer.releaseAd(activity);
            splashAdTransfer = null;
        }
    }

    /**
     * 加载插屏广告
     *
     * @param activity
     * @param adId
     * @param adListener
     */
    public void loadInterstitialAd(Activity activity, String tagName, String adId, long timeOut, InterstitialAdListener adListener) {
        // If the tag is already present, the call does nothing even when adId, listener or timeout
        // differ, so release the tag before loading again.
        if (!interstitialAdTransferMap.containsKey(tagName)) {
            InterstitialAdTransfer adTransfer = new InterstitialAdTransfer();
            adTransfer.loadAd(activity, adId, adListener, timeOut);
            // Stored as soon as the request starts, so isInterstitialLoaded can return false for a
            // present tag until the SDK finishes loading.
            interstitialAdTransferMap.put(tagName, adTransfer);
        }
    }

    /**
     * 插屏广告是否已加载
     *
     * @param tagName
     * @return
     */
    public boolean isInterstitialLoaded(String tagName) {
        // Returns false for an unknown tag; otherwise the answer comes from the SDK ad through the
        // transfer.
        return interstitialAdTransferMap.containsKey(tagName)
                && interstitialAdTransferMap.get(tagName).isLoaded();
    }

    /**
     * 展示插屏广告
     *
     * @param tagName 插屏广告id
     */
    public void showInterstitialAd(Activity activity, String tagName) {
        if (interstitialAdTransferMap.containsKey(tagName)) {
            interstitialAdTransferMap.get(tagName).showAd(activity);
        }
    }

    /**
     * 释放插屏广告
     *
     * @param tagName 插屏广告id
     */
    public void releaseInterstitialAd(String tagName) {
        if (interstitialAdTransferMap.containsKey(tagName)) {
            InterstitialAdTransfer interstitialAdTransfer = interstitialAdTransferMap.get(tagName);
            // Destroys the SDK ad, then removes the entry so the tag can be loaded again.
            interstitialAdTransfer.releaseAd();
            interstitialAdTransferMap.remove(tagName);
        }
    }

    /**
     * 加载横幅广告
     *
     * @param activity
     * @param screenWidthDp
     * @param adHeightDp
     * @param container
     * @param adId
     * @param bannerAdListener
     */
    public void loadBannerAd(Activity activity, String tagName, float screenWidthDp, float adHeightDp, ViewGroup container, String adId, long timeOut, BannerAdListener bannerAdListener) {
        // A repeated load for a present tag neither reloads nor refreshes the container.
        if (!bannerAdTransferMap.containsKey(tagName)) {
            Log.d("AdHubs", tagName + " --- loadBannerAd --- " + adId);
            BannerAdTransfer adTransfer = new BannerAdTransfer();
            adTransfer.loadAd(activity, screenWidthDp, adHeightDp, container, adId, bannerAdListener, timeOut);
            bannerAdTransferMap.put(tagName, adTransfer);
        }
    }

    /**
     * 释放横幅广告
     *
     * @param tagName
     */
    public void releaseBannerAd(String tagName) {
        if (bannerAdTransferMap.containsKey(tagName)) {
            // Removing the entry lets the next loadBannerAd for this tag create a new banner.
            bannerAdTransferMap.get(tagName).releaseAd();
            bannerAdTransferMap.remove(tagName);
        }
    }

    /**
     * 加载原生广告
     *
     * @param activity
     * @param screenWidthDp  view width
     * @param adHeightDp     view height
     * @param mAdContainer   ad view container
     * @param adId           The specified position id
     * @param adListener     callback event
     * @param timeout        timeout period
     */
    public void loadNativeAd(Activity activity, String tagName, float screenWidthDp, float adHeightDp, ViewGroup mAdContainer, String adId, long timeout, NativeAdListener adListener) {
        // Runs for a new tag, or for one whose earlier ad never reached onAdShown. The else branch
        // reattaches the cached view instead of requesting a new ad.
        if (!nativeAdTransferMap.containsKey(tagName)) {
            Log.d("AdHubs", tagName + " --- loadNativeAd --- " + adId);
            Log.i("AdHubs", "=== loadNativeAd === ScreenWidthDp : " + screenWidthDp + " , adHeightDp : " + adHeightDp);
            NativeAdTransfer adTransfer = new NativeAdTransfer();
            // Each callback is forwarded to the caller's listener when that listener is not null;
            // onAdShown also caches the transfer.
            adTransfer.loadAd(activity, screenWidthDp, adHeightDp, mAdContainer, adId, new NativeAdListener() {
                @Override
                public void onAdFailed(int errorCode) {
                    if (adListener != null) {
                        adListener.onAdFailed(errorCode);
                    }
                }

                @Override
                public void onAdLoaded(View view) {
                    if (adListener != null) {
                        adListener.onAdLoaded(view);
                    }
                }

                @Override
                public void onAdShown() {
                    // Only ads that were actually displayed become reusable. A repeat load for
                    // this tag before this fires starts a second request.
                    nativeAdTransferMap.put(tagName, adTransfer);
                    if (adListener != null) {
                        adListener.onAdShown();
                    }
                }

                @Override
                public void onAdClosed() {
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onAdClick() {
                    if (adListener != null) {
                        adListener.onAdClick();
                    }
                }
            }, timeout);
        } else {//重用view
            Log.d("AdHubs", tagName + " --- refreshNativeAd --- " + adId + " -- container: " + mAdContainer);
            NativeAdTransfer nativeAdTransfer = nativeAdTransferMap.get(tagName);
            // When the cached transfer holds no view, nothing is attached.
            View view = nativeAdTransfer.getAdView();
            if (view != null) {
                // Example: when returning to a screen whose container still holds the ad view as
                // child 0, the view is left in place and only the log line runs.
                if (mAdContainer.getChildCount() > 0 && mAdContainer.getChildAt(0) == view) {
                    Log.d("AdHubs", tagName + " --- refreshNativeAd already contains --- " + adId);
                } else {
                    // Empties the container so the ad view becomes its only child.
                    if (mAdContainer.getChildCount() > 0) {//移除已有的view
                        mAdContainer.removeAllViews();
                    }
                    // A View can have only one parent, and addView throws IllegalStateException if
                    // the view is still attached elsewhere, such as to a previous screen's
                    // container.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    Log.d("AdHubs", tagName + " --- refreshNativeAd reAddView --- " + adId);
                    mAdContainer.addView(view);
                }
            }
        }

    }

    /**
     * 重启 播放视频广告
     *
     * @param tagName
     */
    public void resumeNativeAd(String tagName) {
        // Tags without a cached transfer, including ads not yet shown, are ignored.
        if (nativeAdTransferMap.containsKey(tagName)) {
            nativeAdTransferMap.get(tagName).onResume();
        }
    }

    /**
     * 释放原生广告
     *
     * @param tagName
     */
    public void releaseNativeAd(String tagName) {
        // Destroys the SDK ad and clears its view; the next loadNativeAd for this tag requests a
        // fresh ad.
        if (nativeAdTransferMap.containsKey(tagName)) {
            nativeAdTransferMap.get(tagName).releaseAd();
            nativeAdTransferMap.remove(tagName);
        }
    }

}
