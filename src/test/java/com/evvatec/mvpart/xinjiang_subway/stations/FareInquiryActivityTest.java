/*
 * Plans a route on the fare-inquiry screen from a faked device location to a place returned as the
 * address screen's result. It then checks the route list, the swap of start and end, and the
 * ride-discount link. routeToHongshan is static and package-visible, and it leaves amap.location
 * set; noLocation clears it after each test.
 */
package com.evvatec.mvpart.xinjiang_subway.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.UserAgreementActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.AddressSearchActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.FareInquiryActivity;

import org.junit.After;
import org.junit.Test;

public class FareInquiryActivityTest extends StationsTest {
    @After
    public void noLocation() {
        System.clearProperty("amap.location");
    }

    /** The route from the device's position (八楼) to a place picked on the address screen. */
    static FareInquiryActivity routeToHongshan() {
        // The property holds latitude, longitude and a place name, and once located the start
        // field shows that name.
        System.setProperty("amap.location", "43.8196,87.5916,八楼");
        FareInquiryActivity activity = launch(FareInquiryActivity.class, new Intent().putExtra("title", "出行查询"));
        waitFor(() -> text(activity, R.id.fare_inquiry_start_tv).equals("八楼"));
        click(activity, R.id.fare_inquiry_end_tv);
        Intent pick = waitForStarted(activity);
        assertEquals(AddressSearchActivity.class.getName(), pick.getComponent().getClassName());
        // Instead of driving the address screen, the test hands the place back directly as that
        // screen's result with code 1080.
        shadowOf(activity).receiveResult(pick, 1080, new Intent().putExtra("addressBean", new PoiItem("红山公园", new LatLonPoint(43.8060, 87.6092))));
        // The route list only becomes visible once a route has been planned.
        waitFor(() -> activity.findViewById(R.id.fare_inquiry_rv).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void plansARouteBetweenThePickedPlacesAndOpensTheRideDiscount() {
        FareInquiryActivity activity = routeToHongshan();
        assertEquals("红山公园", text(activity, R.id.fare_inquiry_end_tv));
        RecyclerView steps = activity.findViewById(R.id.fare_inquiry_rv);
        assertEquals(1, steps.getAdapter().getItemCount());
        assertTrue(shows(activity, "起点"));
        assertTrue(shows(activity, "元  步行"));

        // The swap button exchanges the texts of the start and end fields.
        click(activity, R.id.fare_inquiry_change_iv);
        assertEquals("红山公园", text(activity, R.id.fare_inquiry_start_tv));
        assertEquals("八楼", text(activity, R.id.fare_inquiry_end_tv));

        click(activity, R.id.fare_inquiry_ride_discount_iv);
        Intent discount = waitForStarted(activity);
        assertEquals(UserAgreementActivity.class.getName(), discount.getComponent().getClassName());
        // The discount link opens the agreement screen with type ridingDis.
        assertEquals("ridingDis", discount.getStringExtra("type"));
    }
}
