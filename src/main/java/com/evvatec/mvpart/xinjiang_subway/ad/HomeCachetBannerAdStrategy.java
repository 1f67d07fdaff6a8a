/*
 * Loads a capsule-style home banner from one of two SDKs into a container. The TTAdSdk path posts
 * to the container so its measured size shapes the request, builds a fresh TTAdNative on each
 * call, and swaps the container's children for the rendered view. The NativeExpressAD path runs
 * immediately, sizes the ad to the screen width in dp by a height of 300, and destroys the
 * previous ad view before adding the next. Clicks are reported through AdApiHelper with mAid, and
 * setIntercept(true) stacks an AdBannerInterceptView over a shown ad.
 */
package com.evvatec.mvpart.xinjiang_subway.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.tools.AdApiHelper;
import com.evvatec.mvpart.xinjiang_subway.util.Logger;
import com.evvatec.mvpart.xinjiang_subway.util.ScreenUtil;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class HomeCachetBannerAdStrategy extends IAdStrategy {

    /**
     * Slot code id reported on exposure and click; only loadCsjAd assigns it.
     */
    private String mAid;

    private TTAdNative ttAdNative;
    private UnifiedBannerView unifiedBannerView;
    private NativeExpressAD nativeExpressAD;
    /**
     * The current NativeExpressAD view, destroyed when a newer one loads.
     */
    private NativeExpressADView nativeExpressADView;

    /**
     * Read inside the show and load callbacks, so its value at that moment decides whether taps
     * are blocked.
     */
    private boolean isIntercept;

    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }

    @Override
    public void loadCsjAd(Activity context, ViewGroup adContainer) {
        // Deferred until after layout so that width and height reflect the container's measured
        // size.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                adContainer.setBackgroundResource(R.mipmap.icon_pic_default);
                mAid = "YOUR_CSJ_HOME_CACHET_CODE_ID";
                // Exposure is counted when the request is made, whatever the outcome.
                AdApiHelper.adExposure(context, mAid);

                // A new native loader is created on every call rather than reused.
                ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(mAid)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(adContainer.getWidth(), adContainer.getHeight())
                        .build();

                ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Logger.e("LoadCsj2", "加载胶囊失败 " + code + " - " + message);
                        // A failure clears the container back to its default background and is
                        // only logged.
                        adContainer.removeAllViews();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // An empty list leaves the container as it was.
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        TTNativeExpressAd mTTAd = ads.get(0);
                        // 30 * 1000 ms sets a 30-second slide interval.
                        mTTAd.setSlideIntervalTime(30 * 1000);
                        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                AdApiHelper.adClick(context, mAid);
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                if (isIntercept) {
                                    // Appended after the existing children, so it draws above
                                    // them.
                                    adContainer.addView(new AdBannerInterceptView(context));
                                }
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // Drops all earlier children, including any old overlay, so only
                                // the fresh ad view remains.
                                adContainer.removeAllViews();
                                adContainer.addView(view);
                            }
                        });
                        // Starts rendering; the container changes only in onRenderSuccess, and a
                        // render failure leaves it unchanged.
                        mTTAd.render();
                    }
                });
            }
        });
    }

    @Override
    public void loadUnionAd(Activity context, ViewGroup adContainer) {
        loadBannerAd(context, adContainer);
    }

    private void loadBannerAd(Context context, ViewGroup adContainer) {

        // Runs synchronously, without posting, because the size comes from the screen rather than
        // the container.
        adContainer.setBackgroundResource(R.mipmap.icon_pic_default);

        // The width is the screen width in dp truncated to int, and the height is fixed at 300; a
        // 360.0 dp wide screen gives 360 x 300.
        nativeExpressAD = new NativeExpressAD(context, new ADSize(getBannerViewWidth(context), 300), "YOUR_GDT_HOME_CACHET_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Logger.e("NativeBanner", adError.getErrorCode() + " - " + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                // The old view is destroyed before the new one replaces both the field and the
                // container's children.
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }
                if (adContainer.getChildCount() > 0) {
                    adContainer.removeAllViews();
                }
                nativeExpressADView = adList.get(0);
                adContainer.addView(nativeExpressADView);
                nativeExpressADView.render();
                // Added after the ad view, so it sits on top.
                if (isIntercept) {
                    adContainer.addView(new AdBannerInterceptView(context));
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {

            }

            @Override
            public void onADExposure(NativeExpressADView adView) {

            }

            @Override
            public void onADClicked(NativeExpressADView adView) {

                // Reports using whatever id loadCsjAd last stored in mAid.
                AdApiHelper.adClick(context, mAid);

            }

            @Override
            public void onADClosed(NativeExpressADView adView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView adView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView adView) {

            }
        });
        nativeExpressAD.loadAD(1);
    }

    /**
     * Truncates the float width, so 392.7 dp becomes 392.
     */
    private int getBannerViewWidth(Context context) {
        return (int) ScreenUtil.getScreenWidthDp(context);
    }

}
