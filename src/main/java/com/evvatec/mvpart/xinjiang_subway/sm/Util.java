package com.evvatec.mvpart.xinjiang_subway.sm;

public class Util {

    /**
     * "0A1b" gives {0x0A, 0x1B}; upper or lower case, an odd length drops the last digit.
     */
    public static byte[] hexStringToBytes(String hexString) {
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hexString.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
