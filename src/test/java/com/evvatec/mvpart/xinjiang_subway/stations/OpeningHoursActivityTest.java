/*
 * Drives the opening-hours screen under Robolectric with the clock fixed through the subway.time
 * property and, in one case, a position given through amap.location. The first test follows a user
 * who picks a station from the list and then swaps the direction, reading the minutes and seconds
 * of the next-train countdown each time. The other two tests check the station chosen from the
 * device position and the empty state after the last train. Each countdown value is read after one
 * tick of the main looper.
 */
package com.evvatec.mvpart.xinjiang_subway.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.UserAgreementActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.OpeningHoursActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OpeningHoursActivityTest extends StationsTest {
    /**
     * System properties are global to the test JVM, so both are cleared after every test to keep a
     * fixed time or position from reaching the next one.
     */
    @After
    public void realClock() {
        System.clearProperty("subway.time");
        System.clearProperty("amap.location");
    }

    @Test
    public void showsTheNextTrainsAtTheStationPickedForEachDirection() {
        System.setProperty("subway.time", "07:58:30");
        OpeningHoursActivity activity = launch(OpeningHoursActivity.class, new Intent().putExtra("title", "运营信息"));
        // no location here: the first station of the list, 三屯碑站, towards 国际机场站 (first train 07:30, every 6 min)
        waitFor(() -> shows(activity, "当前车站：三屯碑站"));
        assertTrue(shows(activity, "第1列车开往：国际机场站"));
        tick();
        // At 07:58:30 the trains of 07:30, 07:36 and so on to 07:54 have gone, and the 08:00 train
        // is 1 min 30 s away, so after the one-second tick the screen reads 01 and 29.
        assertEquals("01", text(activity, R.id.item_train_information_minutes_tv));
        assertEquals("29", text(activity, R.id.item_train_information_seconds_tv));

        // clickRow lays the whole list out first, so 八楼站 is found even though it would sit below
        // the visible screen.
        clickRow(activity.findViewById(R.id.opening_hours_rv), "八楼站");
        // 7 stops of 2 min from 三屯碑站: the 07:48 train is at 八楼站 at 08:02
        waitFor(() -> shows(activity, "当前车站：八楼站"));
        tick();
        // 08:02 less 07:58:30 is 3 min 30 s, so one tick leaves 03:29.
        assertEquals("03", text(activity, R.id.item_train_information_minutes_tv));
        assertEquals("29", text(activity, R.id.item_train_information_seconds_tv));

        // Swapping puts the far terminus in the start field and reloads the next trains for the
        // same station in the other direction.
        click(activity, R.id.opening_hours_change_iv);
        assertEquals("国际机场站", text(activity, R.id.opening_hours_start_tv));
        // towards 三屯碑站: 13 stops of 2 min from 国际机场站, the 07:36 train is there at 08:02
        waitFor(() -> shows(activity, "开往：三屯碑站"));
        tick();
        assertEquals("03", text(activity, R.id.item_train_information_minutes_tv));

        // waitForStarted returns the intent of the screen the info row starts.
        click(activity, R.id.opening_hours_open_msg_rl);
        assertEquals(UserAgreementActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
    }

    /** One second of the countdown. */
    private static void tick() {
        // idleFor moves the main looper's clock on by one second and runs what became due, which
        // is how the countdown advances without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void picksTheStationNearestToTheDevice() {
        System.setProperty("subway.time", "08:00");
        System.setProperty("amap.location", "43.8200,87.5910");
        // The GPS provider is enabled alongside the fixed amap.location position, and the screen
        // is then expected to settle on 八楼站 rather than on the list's first station.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        OpeningHoursActivity activity = launch(OpeningHoursActivity.class);
        waitFor(() -> shows(activity, "当前车站：八楼站"));
    }

    @Test
    public void showsNoTrainsAfterTheLastOne() {
        System.setProperty("subway.time", "23:30");
        OpeningHoursActivity activity = launch(OpeningHoursActivity.class);
        // 23:30 lies after the last train, so the test waits for the empty-state view and expects
        // the banner to be hidden instead of a countdown.
        waitFor(() -> activity.findViewById(R.id.opening_hours_no_data_rl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.opening_hours_banner).getVisibility());
    }
}
