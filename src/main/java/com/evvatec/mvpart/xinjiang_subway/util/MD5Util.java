/*
 * Hashes text with MD5 and writes each digest byte as two hex digits.
 */
package com.evvatec.mvpart.xinjiang_subway.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * MD5 of the UTF-8 text as 32 lower-case hex characters.
     */
    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF stops negative bytes from sign-extending, so -1 prints as "ff"
                // and each of the 16 bytes gives exactly two characters.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
