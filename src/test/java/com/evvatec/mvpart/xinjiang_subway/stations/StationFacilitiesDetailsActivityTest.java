/*
 * Checks that the facilities details screen points its WebView at the backend's station page for
 * the given station name. It then fetches that page over HTTP to check what it contains.
 */
package com.evvatec.mvpart.xinjiang_subway.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.StationFacilitiesDetailsActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

public class StationFacilitiesDetailsActivityTest extends StationsTest {
    @Test
    public void loadsTheStationPageTheBackendServes() throws Exception {
        StationFacilitiesDetailsActivity activity = launch(StationFacilitiesDetailsActivity.class, new Intent().putExtra("standName", "八楼站"));
        // The shadow WebView only records the last loaded URL, so the page itself is fetched with
        // OkHttp further down.
        String url = shadowOf((WebView) activity.findViewById(R.id.station_facilities_details_web)).getLastLoadedUrl();
        // The line name and the station name travel as query parameters after the backend's base
        // URL.
        assertEquals(backend.baseUrl() + "consult/siluxing/branch.html?lNmae=一号线&sName=八楼站", url);
        // what the WebView would show: the page from the backend replacement
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            String page = r.body().string();
            assertEquals(200, r.code());
            assertTrue(page, page.contains("<title>八楼站</title>") && page.contains("出入口：A B C D"));
            // 7 stops of 2 min after 三屯碑站's first train at 07:30
            assertTrue(page, page.contains("开往国际机场站：首班车 07:44，末班车 22:44"));
        }
    }
}
