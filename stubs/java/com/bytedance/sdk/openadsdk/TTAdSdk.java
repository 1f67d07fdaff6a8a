// Stand-in for Pangle's (ByteDance ads) com.bytedance.sdk.openadsdk.TTAdSdk entry point.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
