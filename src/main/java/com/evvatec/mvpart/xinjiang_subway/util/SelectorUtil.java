package com.evvatec.mvpart.xinjiang_subway.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Tab icons that follow the view's selected state.
 */
public class SelectorUtil {

    /**
     * Loads both images off the main thread, then sets the selector on imageView. The class only
     * names the log entry when a download fails; the icon is then left as it is.
     */
    public static void addSeletorFromNet(final Class<?> clazz, final String selectedUrl, final String normalUrl, final ImageView imageView) {
        new Thread(() -> {
            try {
                final Drawable selected = load(selectedUrl);
                final Drawable normal = load(normalUrl);
                imageView.post(() -> imageView.setImageDrawable(makeSelector(selected, normal)));
            } catch (Exception e) {
                Log.e(clazz.getSimpleName(), "tab icon load failed: " + e);
            }
        }).start();
    }

    public static void addSelectorFromDrawable(Context context, int normalId, int selectedId, ImageView imageView) {
        imageView.setImageDrawable(makeSelector(ContextCompat.getDrawable(context, selectedId), ContextCompat.getDrawable(context, normalId)));
    }

    private static Drawable load(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            Drawable drawable = Drawable.createFromStream(in, url);
            if (drawable == null) {
                throw new IllegalStateException("not an image: " + url);
            }
            return drawable;
        }
    }

    private static StateListDrawable makeSelector(Drawable selected, Drawable normal) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_selected}, selected);
        selector.addState(new int[]{}, normal);
        return selector;
    }
}
