// Replacement for utilcode's com.blankj.utilcode.util.ActivityUtils (the served 1.30.7 needs AndroidX, which clashes
// with android.support): finishes the open activities of a class, as kept by MVPArt's AppManager.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;

import me.jessyan.art.integration.AppManager;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : new ArrayList<>(AppManager.getAppManager().getActivityList())) {
            if (activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }
}
