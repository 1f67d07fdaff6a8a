/*
 * Shows text as a short toast, built on the application context instead of the caller's context.
 */
package com.evvatec.mvpart.xinjiang_subway.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void TextToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
