/*
 * Makes a smaller, upright JPEG copy of an image file. zipImage decodes the bounds first and picks
 * a power-of-two sample size. It then decodes, rotates with readDegree and rotate, and writes a
 * new file in the cache directory.
 */
package com.evvatec.mvpart.xinjiang_subway.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.evvatec.mvpart.xinjiang_subway.app.MetroApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PicUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * Shrinks the picture at path (a plain path or a file:// one) to at most 1280 px a side, turns
     * it upright by its EXIF orientation and writes it as JPEG into the app cache. A path that
     * holds no readable image throws NullPointerException.
     */
    public static File zipImage(String path) {
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // An unreadable file leaves outWidth and outHeight at -1, so the sample stays 1.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubling keeps the sample a power of two. For 4000 x 3000, 4000/2 is still above 1280,
        // so the sample ends at 4 and the decode is about 1000 x 750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = rotate(BitmapFactory.decodeFile(path, options), readDegree(path));
        if (bitmap == null) {
            throw new NullPointerException("no image at " + path);
        }
        File file = null;
        try {
            // createTempFile gives each call a unique name. If creating or writing fails, the
            // error is only printed, and file stays null when creation itself failed.
            file = File.createTempFile("zip_", ".jpg", MetroApplication.getAppContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    private static int readDegree(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // EXIF data that cannot be read counts as no rotation.
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // For 90 and 270 the rotated copy swaps width and height; filter true smooths the
        // resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
