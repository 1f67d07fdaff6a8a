/*
 * Shows a home-screen interstitial from one of two SDKs; only the TTAdSdk path uses the container,
 * and only to clear it on error. The TTAdSdk path requests one 300 by 300 interaction ad, renders
 * it, and shows it over the activity once rendering succeeds. The UnifiedInterstitialAD path loads
 * an interstitial and shows it as a popup window when rendering succeeds. Clicks on either are
 * reported through AdApiHelper with mAid.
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
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.tools.AdApiHelper;
import com.evvatec.mvpart.xinjiang_subway.util.Logger;
import com.evvatec.mvpart.xinjiang_subway.util.ScreenUtil;
import com.evvatec.mvpart.xinjiang_subway.util.ToastUtil;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class HomeInsertBannerAdStrategy extends IAdStrategy {

    /**
     * Code id used in click reports; only loadCsjAd assigns it.
     */
    private String mAid;

    /**
     * Created on the first loadCsjAd and reused afterwards.
     */
    private TTAdNative ttAdNative;
    private UnifiedBannerView unifiedBannerView;
    /**
     * Kept in a field so the listener's onRenderSuccess can show the same instance that was
     * loaded.
     */
    private UnifiedInterstitialAD interstitialAD;

    private AdBean adBean;
    private boolean isIntercept;

    public void setAdBean(AdBean adBean) {
        this.adBean = adBean;
    }

    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }

    @Override
    public void loadCsjAd(Activity context, ViewGroup adContainer) {
        mAid = "YOUR_CSJ_HOME_INSERT_CODE_ID";
        // Exposure is reported with the same id as mAid, before any ad arrives.
        AdApiHelper.adExposure(context, "YOUR_CSJ_HOME_INSERT_CODE_ID");
        if (ttAdNative == null) {
            ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        }

        // Fixed 300 x 300 size, independent of the container, requesting a single ad.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAid)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300f, 300f)
                .build();

        // The interaction load shows the ad in its own window rather than adding it to the
        // container.
        ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

                Logger.e("LoadCsj", "获取穿山甲首页插屏广告失败 " + code + " - " + message);
                // entity is optional; the failure is recorded only when it is set.
                if (entity != null) {
                    entity.setLoadSuccess(false);
                }
                ToastUtil.TextToast(context, "load error : " + code + ", " + message);
                adContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

                // An empty result shows nothing.
                if(list == null || list.size() == 0){
                    return;
                }
                TTNativeExpressAd ad = list.get(0);
                ad.setSlideIntervalTime(30 * 1000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        AdApiHelper.adClick(context, mAid);
                    }

                    @Override
                    public void onAdShow(View view, int i) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {

                        Logger.e("LoadCsj", "获取穿山甲广告 - 渲染首页插屏 ");
                        // The ad is shown only after a successful render; on render failure it is
                        // just logged and never shown.
                        ad.showInteractionExpressAd(context);
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        Logger.e("LoadCsj", "获取穿山甲广告首页插屏 - 渲染失败 ");
                    }
                });
                ad.render();
            }
        });
    }

    @Override
    public void loadUnionAd(Activity activity, ViewGroup adContainer) {
        // The container is ignored; the interstitial needs only the activity.
        loadBannerAd(activity);
    }

    private void loadBannerAd(Activity context) {


        Logger.e("LoadGdt", "加载广点通广告");

        interstitialAD = new UnifiedInterstitialAD(context,"YOUR_GDT_HOME_INSERT_POS_ID", new UnifiedInterstitialADListener() {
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
                // Reports using whatever id loadCsjAd last stored in mAid.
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
                // Showing waits for rendering; onNoAD and onRenderFail leave nothing on screen.
                interstitialAD.showAsPopupWindow();
            }

            @Override
            public void onRenderFail() {

            }
        });
        // Starts the load; the results arrive through the listener above.
        interstitialAD.loadAD();
    }

    private int getBannerViewWidth(Context context) {

        return (int) ScreenUtil.getScreenWidthDp(context);
    }
}
