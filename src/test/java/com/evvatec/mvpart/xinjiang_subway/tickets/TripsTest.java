/*
 * Checks the trip list and trip detail screens against the logged-in user's rides, taking orderNos
 * from the rides answer's payedList or notPayList. The list test expects one completed ride and
 * checks that tapping it starts the detail screen with type "0" and that orderNo. The other tests
 * open the detail screen directly with type "0" for a paid ride or "1" for an unpaid one, or
 * launch the list without a login and expect the expired-login toast.
 */
package com.evvatec.mvpart.xinjiang_subway.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.ItineraryDetailsActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.MyItineraryActivity;

import org.junit.Test;

public class TripsTest extends TicketsTest {
    @Test
    public void myTripsListsUnpaidAndCompletedRidesAndOpensOne() throws Exception {
        loggedIn();
        String done = ride("payedList");
        MyItineraryActivity a = launch(MyItineraryActivity.class);
        RecyclerView completed = a.findViewById(R.id.my_itinerary_completed_trip_rv);
        // The completed list fills asynchronously, so the count is polled rather than read once.
        waitFor(() -> rows(completed) == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.my_itinerary_unfinished_ll).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.my_over_time_ll).getVisibility());
        assertTrue(shows(a, "进站：机场站"));
        assertTrue(shows(a, "消费3.60元"));
        // row() measures and lays out the list first; without that, no view holder exists for
        // position 0.
        row(completed, 0).performClick();
        Intent i = waitForStarted(a);
        assertEquals(ItineraryDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("0", i.getStringExtra("type"));
        assertEquals(done, i.getStringExtra("orderNo"));
    }

    @Test
    public void myTripsNeedsALogin() {
        launch(MyItineraryActivity.class);
        waitForToast("登录过期，请重新登录");
    }

    @Test
    public void tripDetailShowsTheRideAndTheAd() throws Exception {
        loggedIn();
        ItineraryDetailsActivity a = launch(ItineraryDetailsActivity.class,
                new Intent().putExtra("type", "0").putExtra("orderNo", ride("payedList")));
        waitFor(() -> shows(a, "出站：南湖站"));
        assertEquals("3.60元", text(a, R.id.itinerary_details_money_tv));
        assertEquals("支付宝支付", text(a, R.id.itinerary_details_pay_type_tv));
        assertEquals(View.GONE, a.findViewById(R.id.itinerary_details_pay_tv).getVisibility());
        waitFor(() -> a.findViewById(R.id.itinerary_details_ad_iv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void payingAnUnpaidTripIsLeftUnpaid() throws Exception {
        loggedIn();
        ItineraryDetailsActivity a = launch(ItineraryDetailsActivity.class,
                new Intent().putExtra("type", "1").putExtra("orderNo", ride("notPayList")));
        waitFor(() -> "未支付".equals(text(a, R.id.itinerary_details_pay_type_tv)));
        assertEquals("2.00元", text(a, R.id.itinerary_details_money_tv));
        // PayTask.payV2 answers resultStatus 6001 (cancelled), so the pay tap ends in the failure
        // toast.
        click(a, R.id.itinerary_details_pay_tv);
        waitForToast("支付失败");
        // rodeState still counting one unpaid basic ride shows the failed payment changed nothing
        // on the server.
        assertEquals("1", post("orders/api/v3/rode/rodeState", "{}").getAsJsonObject("result").get("notPayBasicRode").getAsString());
    }
}
