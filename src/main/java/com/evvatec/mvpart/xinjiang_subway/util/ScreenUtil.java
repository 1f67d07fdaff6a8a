/*
 * Converts between pixels and density-independent pixels using the display density.
 */
package com.evvatec.mvpart.xinjiang_subway.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    //屏幕宽度(dp)
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 and becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
