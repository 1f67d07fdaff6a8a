// Stand-in for the 360 app store's update SDK com.qihoo.appstore.common.updatesdk.lib.UpdateHelper: the store
// never has a newer version, so no update check finds anything and nothing is shown.
package com.qihoo.appstore.common.updatesdk.lib;

import android.content.Context;

public class UpdateHelper {
    private static final UpdateHelper INSTANCE = new UpdateHelper();

    public static UpdateHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int themeColor) {
    }

    public void autoUpdate(String packageName, boolean isForce, long intervalMillis) {
    }
}
