// Stand-in for PictureSelector's com.luck.picture.lib.PictureSelectionModel. The device's gallery is the folder
// named by system property "picture.dir": forResult shows nothing and at once delivers (posted on the main thread)
// to the activity's onActivityResult the pictures picked there: the pre-selected ones still present, then the
// folder's *.jpg / *.png files in name order, up to maxSelectNum (1 in SINGLE mode), with RESULT_OK; or
// RESULT_CANCELED and no data when the property is unset or nothing is found.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureSelectionModel {
    private final Activity activity;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private final List<LocalMedia> selected = new ArrayList<>();

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> media) {
        selected.clear();
        if (media != null) selected.addAll(media);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        return this;
    }

    /**
     * Crop and compression settings take no effect in this stub, so each result keeps only the
     * picked file's own path. The library crops or compresses the pictures when these are enabled.
     */
    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        int max = selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        String dir = System.getProperty("picture.dir");
        File[] files = dir == null ? null : new File(dir).listFiles((d, name) -> name.toLowerCase().endsWith(".jpg") || name.toLowerCase().endsWith(".png"));
        if (files != null) {
            for (LocalMedia m : selected) {
                if (m.getPath() != null && new File(m.getPath()).isFile() && !paths.contains(m.getPath())) paths.add(m.getPath());
            }
            Arrays.sort(files);
            for (File f : files) {
                if (!paths.contains(f.getAbsolutePath())) paths.add(f.getAbsolutePath());
            }
        }
        for (String p : paths) {
            if (picked.size() < max) picked.add(new LocalMedia(p));
        }
        Intent data = picked.isEmpty() ? null : new Intent().putExtra(PictureSelector.EXTRA_RESULT, picked);
        int resultCode = picked.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, requestCode, resultCode, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
