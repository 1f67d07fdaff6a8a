/*
 * Turns bytes into standard Base64, keeping '=' padding; an empty array gives an empty string.
 */
package com.evvatec.mvpart.xinjiang_subway.util;

import android.util.Base64;

public class Base64Utils {

    //不换行的 Base64 文本
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
