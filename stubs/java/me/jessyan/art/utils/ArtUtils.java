// Replacement for MVPArt's me.jessyan.art.utils.ArtUtils: toasts, RecyclerView set-up, dp, the app component.
package me.jessyan.art.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.AppManager;

public final class ArtUtils {
    private ArtUtils() {
    }

    public static void makeText(Context context, String string) {
        // Makes a new toast on each call, so quick calls queue up one after another. MVPArt's
        // ArtUtils reuses a single toast and only swaps its text.
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    /** MVPArt shows this as a snackbar on the top activity; a toast there shows the same text. */
    public static void snackbarText(String message) {
        Activity top = AppManager.getAppManager().getTopActivity();
        if (top != null) {
            makeText(top, message);
        }
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkState(context.getApplicationContext() instanceof App, "Application does not implement App");
        return ((App) context.getApplicationContext()).getAppComponent();
    }
}
