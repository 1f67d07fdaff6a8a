/*
 * Checks the lost-and-found screen: per-category counts of the user's own reports, the service
 * phone, the lookup link, and a loss report that needs the notice dialog accepted first. Without a
 * login, opening the screen shows the login-expired toast.
 */
package com.evvatec.mvpart.xinjiang_subway.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.LookupQueryActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.LostFoundActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.ReportLossActivity;

import org.junit.Test;

public class LostFoundActivityTest extends StationsTest {
    @Test
    public void countsTheUsersReportsByClassAndLeadsToReportingAfterTheNotice() throws Exception {
        loggedIn();
        // Two reports under 证件 and one under 电子产品 are filed first, so the rows are expected to
        // show counts of 2, 1 and 0 in order.
        report("证件", "身份证");
        report("证件", "学生证");
        report("电子产品", "手机");
        LostFoundActivity activity = launch(LostFoundActivity.class, new Intent().putExtra("name", "失物招领"));
        settled(); // the notice, the service phone and the counts have answered
        assertEquals("0991-0000000", text(activity, R.id.lost_found_service_phone_tv));
        RecyclerView list = activity.findViewById(R.id.lost_found_show_rv);
        // Six category rows are expected, and laidOut is called so that getChildAt returns their
        // views.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        laidOut(list);
        assertEquals("证件", text(list.getChildAt(0), R.id.item_lost_found_show_title_tv));
        assertEquals("2", text(list.getChildAt(0), R.id.item_lost_found_show_number_tv));
        assertEquals("1", text(list.getChildAt(1), R.id.item_lost_found_show_number_tv));
        assertEquals("0", text(list.getChildAt(2), R.id.item_lost_found_show_number_tv));

        click(activity, R.id.lost_found_seeking_check_rl);
        assertEquals(LookupQueryActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        click(activity, R.id.lost_found_report_loss_rl);
        // Tapping report-loss opens a notice dialog, and only accepting it starts
        // ReportLossActivity.
        clickInDialog("同意");
        assertEquals(ReportLossActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
    }

    @Test
    public void asksToLogInWhenNobodyIs() {
        launch(LostFoundActivity.class);
        waitForToast("登录过期，请重新登录");
    }
}
