// Stand-in for PictureSelector's com.luck.picture.lib.config.PictureMimeType.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    public static int ofImage() {
        return 1;
    }
}
