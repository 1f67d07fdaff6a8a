/*
 * Checks the details screen of one lost report, opened by the id that the backend list returns,
 * and the toast for an id outside the user's reports. The report is made with StationsTest.report,
 * so the screen should show that helper's place, 八楼站, and its times, 08:00 to 10:00, each with its
 * label.
 */
package com.evvatec.mvpart.xinjiang_subway.stations;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.SearchResultDetailsActivity;

import org.junit.Test;

public class SearchResultDetailsActivityTest extends StationsTest {
    @Test
    public void showsTheReport() throws Exception {
        String mobile = loggedIn();
        report("电子产品", "手机");
        // The report's id is taken from the first entry of the user's list and handed over as the
        // lostId extra, the same extra the result list passes.
        String id = post("others/api/v1/lostFound/list", "{\"pageNow\":\"1\"}").getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString();
        SearchResultDetailsActivity activity = launch(SearchResultDetailsActivity.class, new Intent().putExtra("lostId", id));
        waitFor(() -> text(activity, R.id.search_result_details_big_class_tv).equals("大类：电子产品"));
        assertEquals("小类：手机", text(activity, R.id.search_result_details_small_bid_tv));
        assertEquals("遗失地点：八楼站", text(activity, R.id.search_result_details_address_tv));
        assertEquals("八楼站", text(activity, R.id.search_result_details_last_tv));
        assertEquals("遗失时间：08:00-10:00", text(activity, R.id.search_result_details_lost_time_tv));
        // Here the full number from loggedIn is shown, unlike the masked one on the report and
        // lookup screens.
        assertEquals("手机号：" + mobile, text(activity, R.id.search_result_details_phone_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_result_details_status1_tv).getVisibility());
    }

    @Test
    public void saysSoWhenTheReportIsNotTheUsers() throws Exception {
        loggedIn();
        launch(SearchResultDetailsActivity.class, new Intent().putExtra("lostId", "999999"));
        // An id that is not among the user's reports ends in this toast instead of a filled
        // screen.
        waitForToast("寻单不存在");
    }
}
