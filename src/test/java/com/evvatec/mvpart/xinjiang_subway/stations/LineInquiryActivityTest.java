/*
 * Loads the line map page from the app's assets into a web view, then calls the JavaScript bridge
 * the activity registered, as the page's station link would. It checks that the call starts amap
 * navigation to the given coordinates.
 */
package com.evvatec.mvpart.xinjiang_subway.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.LineInquiryActivity;

import org.junit.Test;

public class LineInquiryActivityTest extends StationsTest {
    @Test
    public void showsTheLineMapAndAStationLinkOpensTheRoute() throws Exception {
        LineInquiryActivity activity = launch(LineInquiryActivity.class, new Intent().putExtra("title", "线路查询"));
        WebView web = activity.findViewById(R.id.line_inquiry_web);
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());

        // the page's link calls the bridge the activity registered
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidJs");
        java.lang.reflect.Method m = bridge.getClass().getMethod("javaMethod", String.class);
        m.setAccessible(true);
        // The argument is longitude then latitude, and it must reach the navigation URL's to
        // parameter in that same order.
        m.invoke(bridge, "87.5916,43.8196");
        Intent nav = waitForStarted(activity);
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("http://uri.amap.com/navigation?to=87.5916,43.8196&mode=car"));
    }
}
