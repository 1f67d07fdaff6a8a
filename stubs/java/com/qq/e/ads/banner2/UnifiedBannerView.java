// Stand-in for GDT's (Tencent ads) com.qq.e.ads.banner2.UnifiedBannerView (only declared as a field; no banner is
// ever made).
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
}
