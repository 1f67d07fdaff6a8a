/*
 * Checks the lookup screen and the paged list of the logged-in user's lost reports. Reports are
 * made directly through the backend. The lookup screen is only checked to start the result screen,
 * which is then launched separately, because Robolectric records started intents without opening
 * them. The list loads ten rows at a time, is pulled for more, and its first row opens the details
 * screen.
 */
package com.evvatec.mvpart.xinjiang_subway.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.LookupQueryActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.SearchResultActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.SearchResultDetailsActivity;

import org.junit.Test;

public class SearchResultActivityTest extends StationsTest {
    @Test
    public void listsTheUsersReportsTenAPageAndOpensOne() throws Exception {
        String mobile = loggedIn();
        // Twelve reports make one full page of ten and a second page of two.
        for (int i = 0; i < 12; i++) report("证件", "身份证");
        LookupQueryActivity lookup = launch(LookupQueryActivity.class);
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(lookup, R.id.lookup_query_phone_tv));
        click(lookup, R.id.lookup_query_ok_tv);
        assertEquals(SearchResultActivity.class.getName(), waitForStarted(lookup).getComponent().getClassName());

        SearchResultActivity activity = launch(SearchResultActivity.class);
        RecyclerView list = activity.findViewById(R.id.search_result_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Dragging the refresh layout by -600 loads the next page, taking the count from 10 to 12.
        drag(activity.findViewById(R.id.search_result_srl), -600);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // laidOut forces a tall layout so that a view is bound for the first row before its text
        // is read.
        assertTrue(text(laidOut(list).getChildAt(0), R.id.item_search_result_number_tv).startsWith("寻单号：XD"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_search_result_status1_tv).getVisibility());
        list.getChildAt(0).performClick();
        Intent details = waitForStarted(activity);
        assertEquals(SearchResultDetailsActivity.class.getName(), details.getComponent().getClassName());
        // lostId is passed as a string of digits.
        assertTrue(details.getStringExtra("lostId").matches("\\d+"));
    }

    @Test
    public void showsNoDataForAUserWithoutReports() throws Exception {
        loggedIn();
        SearchResultActivity activity = launch(SearchResultActivity.class);
        // A user with no reports gets the no-data view instead of rows.
        waitFor(() -> activity.findViewById(R.id.search_result_no_data_rl).getVisibility() == View.VISIBLE);
    }
}
