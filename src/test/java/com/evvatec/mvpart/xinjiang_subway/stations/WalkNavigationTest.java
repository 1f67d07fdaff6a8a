/*
 * Checks that a walking step of a fare-inquiry route opens the map web page through a view intent
 * when no map app is installed.
 */
package com.evvatec.mvpart.xinjiang_subway.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.FareInquiryActivity;

import org.junit.After;
import org.junit.Test;

public class WalkNavigationTest extends StationsTest {
    /**
     * System properties outlast a single test, so the fixed position is cleared after each one.
     */
    @After
    public void noLocation() {
        System.clearProperty("amap.location");
    }

    @Test
    public void aWalkStepOpensTheMapPageInTheBrowserWhenNoMapAppIsInstalled() {
        FareInquiryActivity activity = FareInquiryActivityTest.routeToHongshan();
        clickText(activity.findViewById(R.id.fare_inquiry_rv), "导航");
        Intent nav = waitForStarted(activity);
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        // The URL gives each point as longitude followed by latitude, and the checked prefix ends
        // with mode=walk.
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("http://uri.amap.com/navigation?from=87.5916,43.8196&to=87.6092,43.806&mode=walk"));
    }
}
