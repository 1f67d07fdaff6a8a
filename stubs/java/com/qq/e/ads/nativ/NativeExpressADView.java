// Stand-in for GDT's (Tencent ads) com.qq.e.ads.nativ.NativeExpressADView, the view of a filled express ad
// (the ad stand-ins never fill one).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
    }
}
