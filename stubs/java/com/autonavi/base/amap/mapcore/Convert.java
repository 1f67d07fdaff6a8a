// Replacement for AMap's com.autonavi.base.amap.mapcore.Convert byte helpers.
package com.autonavi.base.amap.mapcore;

public class Convert {
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }
}
