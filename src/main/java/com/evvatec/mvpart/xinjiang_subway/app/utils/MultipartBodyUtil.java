/*
 * Builds OkHttp multipart form parts, either for plain text fields or for uploading an image or
 * video file.
 */
package com.evvatec.mvpart.xinjiang_subway.app.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartBodyUtil {
    public static MultipartBody.Part toRequestBodyOfText(String key, String value) {
        return MultipartBody.Part.createFormData(key, value);
    }

    public static MultipartBody.Part toRequestBodyOfImage(String key, File file) {
        // The wildcard media type marks the part as some image without naming a format. The file's
        // contents are read when the request body is written, not here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part =
                MultipartBody.Part.createFormData(key, file.getName(), requestFile);
        return part;
    }

    public static MultipartBody.Part toRequestBodyOfVideo(String key, File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("video/*"), file);
        MultipartBody.Part part =
                MultipartBody.Part.createFormData(key, file.getName(), requestFile);
        return part;
    }
}
