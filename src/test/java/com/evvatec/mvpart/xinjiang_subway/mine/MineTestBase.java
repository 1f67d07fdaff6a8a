package com.evvatec.mvpart.xinjiang_subway.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.evvatec.mvpart.xinjiang_subway.AppTest;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the mine area's screen tests: typing, list items, the slider captcha, the picture folder. */
public abstract class MineTestBase extends AppTest {
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Taps the list's item at position once the list has laid it out. */
    static void clickItem(Activity a, int rvId, int position) {
        RecyclerView rv = a.findViewById(rvId);
        waitFor(() -> rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the shown slider captcha's piece onto its gap and lets go, as a user does. */
    static void solveCaptcha() throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        SeekBar bar = find(d.getWindow().getDecorView(), SeekBar.class);
        View puzzle = find(d.getWindow().getDecorView(), null);
        Field gap = puzzle.getClass().getDeclaredField("gap");
        gap.setAccessible(true);
        bar.setProgress(Math.round(gap.getFloat(puzzle) * bar.getMax()));
        Field l = SeekBar.class.getDeclaredField("mOnSeekBarChangeListener");
        l.setAccessible(true);
        ((SeekBar.OnSeekBarChangeListener) l.get(bar)).onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type under v (type null: the captcha's picture). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (type == null ? v.getClass().getSimpleName().equals("PuzzleView") : type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Makes the device's gallery (the PictureSelector stand-in's folder) hold n pictures. */
    static void gallery(int n) throws Exception {
        File dir = Files.createTempDirectory("gallery").toFile();
        for (int i = 1; i <= n; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "p" + i + ".png"))) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.setProperty("picture.dir", dir.getPath());
    }
}
