// Stand-in for Pangle's (ByteDance ads) com.bytedance.sdk.openadsdk.TTAdManager: its ad loaders never fill an
// ad; every load ends in the listener's onError (no ad), posted on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    private static final int NO_AD = 20001;

    public TTAdNative createAdNative(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
                main.post(() -> listener.onError(NO_AD, "没有广告"));
            }

            @Override
            public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                main.post(() -> listener.onError(NO_AD, "没有广告"));
            }

            @Override
            public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                main.post(() -> listener.onError(NO_AD, "没有广告"));
            }
        };
    }
}
