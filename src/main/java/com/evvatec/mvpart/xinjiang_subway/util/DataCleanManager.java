/*
 * Sums and deletes files under the internal cache directory, and under the external one when
 * external storage is mounted. Both public methods walk the trees recursively, and the total size
 * is turned into text in binary units.
 */
package com.evvatec.mvpart.xinjiang_subway.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal, and external when mounted).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; getFolderSize counts that as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    //删除目录内容, 目录本身保留
    private static void deleteDir(File dir) {
        // listFiles gives null for a non-directory or an unreadable one, which ends the walk
        // there.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a directory that still holds
            // files; failed deletes are ignored.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 0 gives "0K", 1536 gives "1.50KB", 3145728 gives "3.00MB".
     */
    private static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        // Divides by 1024 until the value is under 1024 or the unit is TB. So 1023 KB stays
        // "1023.00KB", and sizes past 1024 TB stay in TB.
        while (kb >= 1024 && i < units.length - 1) {
            kb /= 1024;
            i++;
        }
        return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
