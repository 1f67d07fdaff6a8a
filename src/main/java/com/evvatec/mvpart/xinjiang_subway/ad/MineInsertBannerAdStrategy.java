/*
 * Shows an interstitial ad from one of two SDKs. loadCsjAd calls AdApiHelper.adExposure, requests
 * one express interaction ad through TTAdNative, and shows it from the Activity once it has
 * rendered. loadUnionAd builds a UnifiedInterstitialAD, which shows itself as a popup window when
 * rendering succeeds. Both paths report clicks through AdApiHelper.adClick with mAid. The
 * container is touched only on the TTAdNative error path, where it is cleared.
 */
package com.evvatec.mvpart.xinjiang_subway.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.tools.AdApiHelper;
import com.evvatec.mvpart.xinjiang_subway.util.Logger;
import com.evvatec.mvpart.xinjiang_subway.util.ToastUtil;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 广告策略 中心插屏广告
 */
public class MineInsertBannerAdStrategy extends IAdStrategy {
    /**
     * Created on the first loadCsjAd call and reused for later requests on the same instance.
     */
    private TTAdNative ttAdNative;

    /**
     * Held in a field so the render-success callback can reach it and show the popup.
     */
    private UnifiedInterstitialAD interstitialAD;
    // 穿山甲广告代码
    private String mAid;

    // 后台广告
    private AdBean adBean;

    // 是否拦截
    private boolean isIntercept = false;

    public void setAdBean(AdBean adBean) {
        this.adBean = adBean;
    }

    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }

    @Override
    public void loadCsjAd(Activity context, ViewGroup adContainer) {
        mAid = "YOUR_CSJ_INSERT_CODE_ID";
        // The exposure call runs as soon as the request starts, before any ad is returned or
        // shown.
        AdApiHelper.adExposure(context, mAid);

        if (ttAdNative == null) {
            ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        }

        // Requests a single 300 x 300 express ad with deep links supported. Only the first
        // returned ad is used.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAid)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 300)
                .build();

        ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.e("LoadCsj", "获取穿山甲个人插屏广告失败 " + code + " - " + message);
                // The entity may be null, hence the guard. The failure is flagged here but not
                // written back with saveCache.
                if (entity != null){
                    entity.setLoadSuccess(false);
                }
                ToastUtil.TextToast(context, "load error : " + code + ", " + message);
                // Clears anything left in the container when loading fails.
                adContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result is ignored without a toast and without flagging the entity.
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

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Logger.e("LoadCsj", "获取穿山甲广告个人插屏 - 渲染失败 ");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Logger.e("LoadCsj", "获取穿山甲广告 - 渲染个人插屏 ");
                        // The ad is shown only after rendering succeeds. A render failure just
                        // logs, and nothing appears.
                        mTTAd.showInteractionExpressAd(context);
                    }
                });
                // Rendering must be started explicitly, and showing waits for onRenderSuccess
                // above.
                mTTAd.render();
            }
        });
    }

    @Override
    public void loadUnionAd(Activity context, ViewGroup adContainer) {
        // adContainer is not passed on, because this ad shows as a popup window rather than inside
        // the container.
        loadBannerAd(context);
    }

    /**
     * 拉取插屏广告
     */
    private void loadBannerAd(Activity context) {
        Logger.e("LoadGdt", "加载广点通广告");
        // A new ad object is built on each call. Only the click and render-success callbacks do
        // any work.
        interstitialAD = new UnifiedInterstitialAD(context, "YOUR_GDT_INSERT_POS_ID", new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                AdApiHelper.adClick(context, mAid);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onRenderSuccess() {
                // Shows the ad as a popup only once rendering has succeeded.
                interstitialAD.showAsPopupWindow();
            }

            @Override
            public void onRenderFail() {

            }
        });
        // Starts the asynchronous fetch. The results arrive in the listener above.
        interstitialAD.loadAD();
    }
}
