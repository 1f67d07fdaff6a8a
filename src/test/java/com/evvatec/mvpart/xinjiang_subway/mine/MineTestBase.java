package com.evvatec.mvpart.xinjiang_subway.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evvatec.mvpart.xinjiang_subway.AppTest;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the mine area's screen tests: typing, list items, the slider captcha, the picture folder. */
public abstract class MineTestBase extends AppTest {
    @After
    public void emptyGallery() {
        System.clearProperty("picture.dir");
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
    /** Turns the shown picker's first wheel to the entry and submits it. */
    static void pick(int index) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, android.widget.NumberPicker.class).setValue(index);
        java.util.List<View> buttons = new java.util.ArrayList<>();
        collect(root, buttons);
        buttons.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View v, java.util.List<View> out) {
        if (v instanceof android.widget.TextView && v.hasOnClickListeners()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Waits until the picked picture is uploaded (the screen's loading dialog closes). */
    static void uploaded() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The class name of the next activity the screen started. */
    static String started(Activity a) {
        return waitForStarted(a).getComponent().getClassName();
    }

    /** The user as the backend replacement has it now. */
    static com.google.gson.JsonObject me() throws Exception {
        return post("users/api/user/userDetail", "{}").getAsJsonObject("result");
    }

    /** Registers, logs in and verifies the real name (and document type) of a fresh user. */
    static String verified(String otherAuthId) throws Exception {
        String mobile = loggedIn();
        String photos = "\"cardImg\":\"" + backend.baseUrl() + "others/v1/file/a.png\",\"cardPhoto\":\"" + backend.baseUrl() + "others/v1/file/b.png\"";
        post("users/api/user/authUser", "{\"realName\":\"张三\",\"idCard\":\"650102199001011234\",\"otherAuthId\":\"" + otherAuthId + "\"," + photos + "}");
        com.evvatec.mvpart.xinjiang_subway.app.utils.LoginUserInfoUtil.getLoginUserInfoBean().setHasAuth("1");
        return mobile;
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
