/*
 * Drives the lost-item report screen as a logged-in user. Each field is filled through its picker
 * dialog by accepting the default with 完成, and the toasts that stop a submit while a field is
 * missing are checked along the way. After a successful submit, the report is read back from the
 * backend's list endpoint to check what was stored. The second test covers asking for a small
 * class before any big class is set.
 */
package com.evvatec.mvpart.xinjiang_subway.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.ReportLossActivity;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class ReportLossActivityTest extends StationsTest {
    @Test
    public void reportsALostItemPickedThroughThePickers() throws Exception {
        // loggedIn returns the user's mobile number. The screen shows it masked, keeping the first
        // three characters and everything from index 7, so an 11-digit number shows its last four.
        String mobile = loggedIn();
        ReportLossActivity activity = launch(ReportLossActivity.class);
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(activity, R.id.report_loss_phone_tv));
        click(activity, R.id.report_loss_submit_btn);
        waitForToast("请选择遗失位置");

        click(activity, R.id.report_loss_site_rl);
        // clickInDialog waits for the latest dialog to show and taps its 完成, so each picker keeps
        // its default value: the first station here, then today, then 07:00.
        clickInDialog("完成");
        assertEquals("国际机场站", text(activity, R.id.report_loss_site_tv));
        click(activity, R.id.report_loss_date_rl);
        clickInDialog("完成");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(activity, R.id.report_loss_date_tv));
        click(activity, R.id.report_loss_start_time_rl);
        clickInDialog("完成");
        assertEquals("07:00", text(activity, R.id.report_loss_start_time_tv));
        // Picking the start time also fills the end time, two hours later in this case.
        assertEquals("09:00", text(activity, R.id.report_loss_end_time_tv));
        click(activity, R.id.report_loss_end_time_rl);
        clickInDialog("完成");
        // The end time is read back rather than fixed, so that the stored lostTime can be compared
        // as the start and the end joined by a hyphen.
        String end = text(activity, R.id.report_loss_end_time_tv);
        click(activity, R.id.report_loss_big_class_rl);
        clickInDialog("完成");
        assertEquals("证件", text(activity, R.id.report_loss_big_class_tv));
        click(activity, R.id.report_loss_small_class_rl);
        clickInDialog("完成");
        assertEquals("身份证", text(activity, R.id.report_loss_small_class_tv));
        click(activity, R.id.report_loss_big_class_rl);
        clickInDialog("完成");
        // Picking a big class again empties the small class, so it has to be picked once more
        // before submitting.
        assertEquals("", text(activity, R.id.report_loss_small_class_tv));
        click(activity, R.id.report_loss_small_class_rl);
        clickInDialog("完成");
        // Every picker is set now, so the next field the submit complains about is the
        // description.
        click(activity, R.id.report_loss_submit_btn);
        waitForToast("请填写遗失物品描述");

        ((EditText) activity.findViewById(R.id.report_loss_describe_edt)).setText("蓝色封套");
        click(activity, R.id.report_loss_submit_btn);
        waitForToast("挂失申请成功");
        assertTrue(activity.isFinishing());
        // The user's list is fetched through the same post helper, and its first entry is taken as
        // the report just made.
        JsonObject mine = post("others/api/v1/lostFound/list", "{\"pageNow\":\"1\",\"pageSize\":\"10\"}").getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("国际机场站", mine.get("lostAddress").getAsString());
        assertEquals(today, mine.get("lostDate").getAsString());
        assertEquals("07:00-" + end, mine.get("lostTime").getAsString());
        assertEquals("身份证", mine.get("smallClass").getAsString());
    }

    @Test
    public void hasNoSmallClassesBeforeABigClassIsPicked() throws Exception {
        // Nothing has been picked yet, so the small-class picker has no items to offer and only a
        // toast appears.
        loggedIn();
        ReportLossActivity activity = launch(ReportLossActivity.class);
        click(activity, R.id.report_loss_small_class_rl);
        waitForToast("暂无物品小类");
    }
}
