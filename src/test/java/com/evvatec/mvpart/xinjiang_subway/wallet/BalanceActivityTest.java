/*
 * Checks the balance screen. It waits for a balance of "0.00" and two records in the current
 * month. Then it opens the month picker, collects the picker's NumberPicker wheels, sets them to
 * last month and presses "完成", expecting four records and that month shown as yyyy-MM. Last, the
 * recharge button must start AccountRechargeActivity.
 */
package com.evvatec.mvpart.xinjiang_subway.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.evvatec.mvpart.xinjiang_subway.AppTest;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.AccountRechargeActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.BalanceActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BalanceActivityTest extends AppTest {
    @Test
    public void showsTheMonthsRecordsAndPicksAnotherMonth() throws Exception {
        loggedIn();
        BalanceActivity activity = launch(BalanceActivity.class);
        RecyclerView list = activity.findViewById(R.id.balance_details_rv);

        waitFor(() -> "0.00".equals(text(activity, R.id.balance_money_tv)) && list.getAdapter().getItemCount() == 2);
        assertTrue(shows(activity, "购票") && shows(activity, "14.00"));

        Calendar last = Calendar.getInstance();
        // Calendar.add rolls over the year, so in January this gives December of the year before,
        // and both wheels are set from this one calendar.
        last.add(Calendar.MONTH, -1);
        click(activity, R.id.balance_time_iv);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        find(picker.getWindow().getDecorView(), wheels);
        // The year wheel is taken as the first found and the month wheel as the second, which
        // depends on find visiting children in order.
        wheels.get(0).setValue(last.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so March gives 2 and the wheel is set to 3.
        wheels.get(1).setValue(last.get(Calendar.MONTH) + 1);
        clickText(picker.getWindow().getDecorView(), "完成");

        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(new SimpleDateFormat("yyyy-MM").format(last.getTime()), text(activity, R.id.balance_time_tv));
        click(activity, R.id.balance_recharge_tv);
        assertEquals(AccountRechargeActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
    }

    /**
     * Depth-first, in child order; a NumberPicker is added without searching its own children,
     * because the NumberPicker check comes before the ViewGroup one.
     */
    private static void find(View v, List<NumberPicker> wheels) {
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), wheels);
        }
    }

    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text that contains the string, ignoring case; with no match,
        // get(0) below throws IndexOutOfBoundsException.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
