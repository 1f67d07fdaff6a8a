// Stand-in for the AdHub ads SDK entry point com.adhub.ads.AdHubs (nothing to set up: its ads never fill).
package com.adhub.ads;

import android.content.Context;

public class AdHubs {
    public static void init(Context context, String appId, AdhubCustomController controller) {
    }
}
