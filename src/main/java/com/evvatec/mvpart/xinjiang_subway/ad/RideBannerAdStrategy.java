/*
 * Fills a banner container with a native express ad from one of two SDKs. Both loaders post their
 * work to the container, so the ad request is sized from the container's width and height as read
 * at that moment. Both also set a default background image first. The TTAdNative path records load
 * and render outcomes on the inherited entity, writes it back with saveCache, and puts the
 * rendered view into the container. The NativeExpressAD path adds the first returned view straight
 * into the container and renders it there. When isIntercept is set, an AdBannerInterceptView is
 * added to the container after the ad view.
 */
package com.evvatec.mvpart.xinjiang_subway.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

/**
 * 乘车 - 横幅广告
 */
public class RideBannerAdStrategy extends IAdStrategy {
    /**
     * Created on the first loadCsjAd call and reused for later requests.
     */
    private TTAdNative ttAdNative;

    private UnifiedBannerView unifiedBannerView;
    /**
     * A new instance is built on every loadUnionAd call.
     */
    private NativeExpressAD nativeExpressAD;
    /**
     * The view currently shown by the NativeExpressAD path. It is destroyed before the next one
     * replaces it.
     */
    private NativeExpressADView nativeExpressADView;
    /**
     * Holds whichever loader last set it. The click callbacks read it at click time, so they
     * report the value current then.
     */
    private String mAid;

    // 是否拦截
    private boolean isIntercept = false;

    /**
     * The flag is read inside the ad callbacks, not at load time, so a change affects any callback
     * that runs afterwards.
     */
    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }

    @Override
    public void loadCsjAd(Activity context, ViewGroup adContainer) {
        // Posting defers this code behind work already queued on the view's thread, such as a
        // pending layout. A container that has never been laid out still reports 0 x 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // The default image stays behind or instead of the ad. removeAllViews clears
                // children but not this background.
                adContainer.setBackgroundResource(R.mipmap.icon_pic_default);

                mAid = "YOUR_CSJ_RIDE_CODE_ID";
                AdApiHelper.adExposure(context, mAid);

                if (ttAdNative == null) {
                    ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
                }

                // Asks for one autoplaying express ad sized to the container's current width and
                // height.
                AdSlot adSlot = new AdSlot.Builder()
                        .setIsAutoPlay(true)
                        .setCodeId(mAid)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(adContainer.getWidth(), adContainer.getHeight())
                        .build();

                ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // A load failure is flagged on the entity and still saved, so the cached
                        // record reflects the failure.
                        if (entity != null) {
                            entity.setLoadSuccess(false);
                        }

                        saveCache();
                        // Removes earlier ad views, which leaves the default background visible.
                        adContainer.removeAllViews();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // With no ads returned, the entity and the cache are left unchanged.
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        TTNativeExpressAd mTTAd = ads.get(0);
                        // 30 * 1000 gives an interval of 30000 ms.
                        mTTAd.setSlideIntervalTime(30 * 1000);

                        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                //上报点击
                                AdApiHelper.adClick(context, mAid);
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                // The overlay is added after the ad view, so it sits above it in
                                // the container's drawing order.
                                if (isIntercept) {
                                    adContainer.addView(new AdBannerInterceptView(context));
                                }
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                // The flag-and-save step matches the load error case. The
                                // container is not cleared, though, so any earlier ad stays
                                // visible.
                                if (entity != null) {
                                    entity.setLoadSuccess(false);
                                }

                                saveCache();
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                Logger.e("LoadCsj", "获取乘车穿山甲广告 - 渲染 ");

                                // Stores the rendered view and its container on the entity before
                                // saving, so the cached record holds them under its id.
                                if (entity != null) {
                                    entity.setLoadSuccess(true);
                                    entity.setView(view);
                                    entity.setParent(adContainer);
                                }

                                saveCache();

                                // Clears anything already in the container, including an earlier
                                // ad or overlay, and then adds the new view.
                                adContainer.removeAllViews();
                                adContainer.addView(view);
                            }
                        });
                        mTTAd.render();
                    }
                });
            }
        });

    }

    @Override
    public void loadUnionAd(Activity context, ViewGroup adContainer) {
        // Set before posting, so mAid changes at call time rather than when the request actually
        // runs.
        mAid = "YOUR_GDT_RIDE_AID";
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                adContainer.setBackgroundResource(R.mipmap.icon_pic_default);

                // ADSize takes the container's width and height as read when the posted task runs.
                nativeExpressAD = new NativeExpressAD(context, new ADSize(adContainer.getWidth(), adContainer.getHeight()), "YOUR_GDT_RIDE_POS_ID", new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        Logger.e("LoadGdt", "RideFragment" + "    " + "加载广点通广告成功");

                        // The previous view is destroyed before being replaced, so only one view
                        // is held at a time.
                        if (nativeExpressADView != null) {
                            nativeExpressADView.destroy();
                        }

                        nativeExpressADView = adList.get(0);
                        // Clears old children, including any earlier overlay, before the new view
                        // goes in.
                        if (adContainer.getChildCount() > 0) {
                            adContainer.removeAllViews();
                        }
                        adContainer.addView(nativeExpressADView);
                        // The view is added before rendering starts. The render result is only
                        // logged.
                        nativeExpressADView.render();
                        if (isIntercept) {
                            // Added after the ad view, so the overlay is drawn above it.
                            adContainer.addView(new AdBannerInterceptView(context));
                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                        Logger.e("LoadGdt", "RideFragment" + "    " + "广点通广告渲染失败");
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                        Logger.e("LoadGdt", "RideFragment" + "    " + "广点通广告渲染成功");
                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {

                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                        // Reports the click with mAid as it stands when the click happens.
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

                    @Override
                    public void onNoAD(AdError adError) {
                        Logger.e("LoadGdt", "RideFragment" + "    " + "加载广点通广告失败 " + adError.getErrorCode() + " - " + adError.getErrorMsg());
                    }
                });
                // Requests a single ad. The result arrives in onADLoaded or onNoAD.
                nativeExpressAD.loadAD(1);
            }
        });
    }

    /**
     * Combines the width and height helpers below into FrameLayout params.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLp(Context context) {
        FrameLayout.LayoutParams unifiedBannerLp = new FrameLayout.LayoutParams(getBannerViewWidth(context), getBannerViewHeight(context));
        return unifiedBannerLp;
    }

    private int getBannerViewWidth(Context context) {
        // The cast truncates the fraction, so 392.7 becomes 392.
        return (int) ScreenUtil.getScreenWidthDp(context);
    }

    private int getBannerViewHeight(Context context) {
        // Converts 235.5 dp to pixels through ScreenUtil.dp2px.
        return ScreenUtil.dp2px(context, 235.5f);
    }
}
