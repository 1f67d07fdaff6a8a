/*
 * Loads one home banner into a given container from either of two SDKs and keeps only the latest
 * ad view in it. Both loaders defer their work with adContainer.post so that the container's
 * laid-out width and height can size the request. The TTAdSdk path reports exposure and clicks
 * through AdApiHelper and records success, view and parent on entity before calling saveCache. The
 * NativeExpressAD path destroys the previous ad view before adding the new one. When
 * setIntercept(true) was called, an AdBannerInterceptView is stacked over the shown ad to absorb
 * taps.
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
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.tools.AdApiHelper;
import com.evvatec.mvpart.xinjiang_subway.util.Logger;
import com.evvatec.mvpart.xinjiang_subway.util.ScreenUtil;
import com.evvatec.mvpart.xinjiang_subway.util.ToastUtil;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class HomeBannerAdStrategy extends IAdStrategy {

    /**
     * Slot code id used in exposure and click reports; only loadCsjAd assigns it.
     */
    private String mAid;

    /**
     * Created on the first loadCsjAd and reused by later calls.
     */
    private TTAdNative ttAdNative;
    private UnifiedBannerView unifiedBannerView;
    private NativeExpressAD nativeExpressAD;
    /**
     * The NativeExpressAD view currently shown, kept so it can be destroyed when the next one
     * arrives.
     */
    private NativeExpressADView nativeExpressADView;

    private AdBean adBean;
    /**
     * Read inside the show and load callbacks, so its value at that moment decides whether taps
     * are blocked.
     */
    private boolean isIntercept;

    public void setAdBean(AdBean adBean) {
        this.adBean = adBean;
    }

    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }

    @Override
    public void loadCsjAd(Activity context, ViewGroup adContainer) {
        // The posted body runs on the UI thread after queued layout, so getWidth and getHeight
        // reflect the container's measured size.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // The default picture stays visible as background until an ad view is added, and
                // again after a failure clears the children.
                adContainer.setBackgroundResource(R.mipmap.icon_pic_default);
                mAid = "YOUR_CSJ_HOME_BANNER_CODE_ID";
                // Exposure is reported when the request starts, before any ad is received.
                AdApiHelper.adExposure(context, mAid);
                if (ttAdNative == null) {
                    ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
                }

                // Requests exactly one ad, sized to the container's width and height.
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
                        // entity is optional: the failure is recorded on it only when it is set,
                        // but saveCache runs either way.
                        if (entity != null) {
                            entity.setLoadSuccess(false);
                        }
                        saveCache();
                        ToastUtil.TextToast(context, "load error : " + code + ", " + message);
                        // Clears any earlier ad so that only the default background remains.
                        adContainer.removeAllViews();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // An empty result leaves the container untouched, with no cache save and
                        // no render.
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        TTNativeExpressAd mTTAd = ads.get(0);
                        // 30 * 1000 ms gives a 30-second slide interval.
                        mTTAd.setSlideIntervalTime(30 * 1000);
                        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                AdApiHelper.adClick(context, mAid);
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                // Added after the existing children, so it draws above the ad view
                                // already placed.
                                if (isIntercept) {
                                    adContainer.addView(new AdBannerInterceptView(context));
                                }
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                if (entity != null) {
                                    entity.setLoadSuccess(false);
                                }
                                saveCache();
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                Logger.e("LoadCsj", "获取穿山甲广告 - 渲染 ");
                                if (entity != null) {
                                    entity.setLoadSuccess(true);
                                    entity.setView(view);
                                    entity.setParent(adContainer);
                                }
                                saveCache();
                                // Removes every earlier child, including an overlay from a
                                // previous show, so exactly the new ad view remains.
                                adContainer.removeAllViews();
                                adContainer.addView(view);
                            }
                        });
                        // Rendering is asynchronous; the container changes only when it ends in
                        // onRenderSuccess.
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

        Logger.e("LoadGdt", "加载广点通广告");
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                adContainer.setBackgroundResource(R.mipmap.icon_pic_default);

                // The ad is sized to the container's laid-out dimensions; the listener below
                // handles the load and render results.
                nativeExpressAD = new NativeExpressAD(context, new ADSize(adContainer.getWidth(), adContainer.getHeight()), "YOUR_GDT_HOME_BANNER_POS_ID",new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        Logger.e("LoadGdt", "加载广点通广告成功");
                        // Takes the first ad; loadAD(1) below asks for only one.
                        NativeExpressADView view = adList.get(0);
                        if (adContainer.getChildCount() > 0) {
                            adContainer.removeAllViews();
                        }
                        // The previous view is destroyed before the field is swapped. The new view
                        // is added before render so that it renders in place.
                        if (nativeExpressADView != null) {
                            nativeExpressADView.destroy();
                        }
                        nativeExpressADView = view;
                        adContainer.addView(view);
                        view.render();
                        // Added last, so it is stacked above the ad view.
                        if (isIntercept) {
                            adContainer.addView(new AdBannerInterceptView(context));
                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                        Logger.e("LoadGdt", "广点通广告渲染失败");
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                        Logger.e("LoadGdt", "广点通广告渲染成功");
                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {

                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                        // Reports using whatever id the TTAdSdk path last stored in mAid.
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
                        // A load failure is only logged; the container keeps its default
                        // background and any earlier ad.
                        Logger.e("LoadGdt", "加载广点通广告失败 " + adError.getErrorCode() + " - " + adError.getErrorMsg());
                    }
                });
                nativeExpressAD.loadAD(1);
            }
        });
    }

    private int getBannerViewWidth(Context context) {
        return (int) ScreenUtil.getScreenWidthDp(context);
    }

}
