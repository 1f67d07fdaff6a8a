// Stand-in for AMap's com.amap.api.services.core.ServiceSettings: the search stand-ins need no privacy consent, so these do nothing.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
