// Stand-in for GDT's (Tencent ads) com.qq.e.ads.nativ.ADSize: the size asked for an express ad.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
