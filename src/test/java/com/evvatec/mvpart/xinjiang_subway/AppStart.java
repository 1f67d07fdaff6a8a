/*
 * Walks the app from its launcher entry to its main screen against the backend replacement and
 * prints the visible texts of each screen. It accepts the protocol dialog, grants the requested
 * permissions, then follows each started screen. Guide screens are skipped with their jump button;
 * others are given looper time until they move on. On MainActivity it clicks three tabs and lists
 * what that screen started. show builds and prints a screen, next waits for the following one, and
 * idle lets io answers land.
 */
package com.evvatec.mvpart.xinjiang_subway;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.widget.SmoothCheckBox;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import subway.backend.SubwayBackend;

/** The app's start under Robolectric (its host): not a test; run with `mvn -B -q test -Dtest=AppStart`. */
@RunWith(AppTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        SubwayBackend.start();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity welcome = show(launcher);
        // The dialog shown last by the welcome screen is taken as the protocol dialog.
        Dialog protocol = ShadowDialog.getLatestDialog();
        print("DialogProtocol", protocol.getWindow().getDecorView());
        ((SmoothCheckBox) protocol.findViewById(R.id.smooth_check)).setChecked(true);
        protocol.findViewById(R.id.dialog_protocol_ok_tv).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // An all-zero array means every permission is granted, since
        // PackageManager.PERMISSION_GRANTED is 0.
        int[] granted = new int[asked.requestedPermissions.length];
        welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // Advances the looper clock one second so delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity screen = show(next(welcome));
        while (!screen.getClass().getSimpleName().equals("MainActivity")) {
            if (screen.getClass().getSimpleName().equals("GuideActivity")) {
                screen.findViewById(R.id.item_guide_jump_tv).performClick();
            } else {
                // Screens that move on by themselves get four seconds of looper time for their
                // timers.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            }
            screen = show(next(screen));
        }
        for (int tab : new int[]{R.id.ride_fl, R.id.mine_fl, R.id.home_page_fl}) {
            screen.findViewById(tab).performClick();
            idle(1000);
            print(screen.getClass().getSimpleName() + " [" + screen.getResources().getResourceEntryName(tab) + "]",
                    screen.getWindow().getDecorView());
        }
        // Drains the started-activity queue, printing each short class name.
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            System.out.println("MainActivity started " + i.getComponent().getShortClassName());
        }
    }

    /** The next screen the activity starts (its permission request is no screen). */
    private static Intent next(Activity from) {
        AppTest.waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            // Intents without a component, such as the permission request, are dropped so they
            // don't block the queue head.
            if (i != null && i.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
            }
            return i != null && i.getComponent() != null;
        });
        // The wait returns only when the head intent names a component, so this pops a real
        // screen.
        return shadowOf(from).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, resume and makes the window visible, so the decor view has
        // content to print.
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        idle(1500);
        print(type.getSimpleName(), a.getWindow().getDecorView());
        return a;
    }

    /** Lets the screen's requests (Retrofit's io thread) come back. */
    private static void idle(long millis) throws InterruptedException {
        // Real time passes between looper idles, every 20 ms: 1000 ms gives about 50 rounds.
        // Answers posted from the io thread run meanwhile.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void print(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println(screen + ": " + String.join(" | ", texts));
    }

    private static void collect(View v, List<String> texts) {
        // Only shown, non-empty TextViews count, depth first in child order. Newlines become
        // spaces to keep one line per screen.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
