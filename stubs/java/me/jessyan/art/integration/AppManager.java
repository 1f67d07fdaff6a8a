// Replacement for MVPArt's me.jessyan.art.integration.AppManager: keeps the open activities; appExit finishes them all.
package me.jessyan.art.integration;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public List<Activity> getActivityList() {
        return activities;
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Only finishes the listed activities and empties the list; MVPArt's appExit also kills the
     * app's process.
     */
    public void appExit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
