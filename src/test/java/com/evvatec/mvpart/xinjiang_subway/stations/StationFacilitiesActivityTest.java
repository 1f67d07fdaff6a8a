/*
 * Checks that the facilities screen lists 21 stations and that picking a row starts the details
 * screen with that station's name in the standName extra.
 */
package com.evvatec.mvpart.xinjiang_subway.stations;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.StationFacilitiesActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.StationFacilitiesDetailsActivity;

import org.junit.Test;

public class StationFacilitiesActivityTest extends StationsTest {
    @Test
    public void listsTheLineOneStationsAndOpensTheOnePicked() {
        StationFacilitiesActivity activity = launch(StationFacilitiesActivity.class, new Intent().putExtra("title", "站点详情"));
        RecyclerView sites = activity.findViewById(R.id.station_facilities_site_rv);
        assertEquals(21, sites.getAdapter().getItemCount());
        // clickRow lays the list out first, so rows further down are bound and can be searched.
        clickRow(sites, "八楼站");
        Intent details = waitForStarted(activity);
        assertEquals(StationFacilitiesDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("八楼站", details.getStringExtra("standName"));
    }
}
