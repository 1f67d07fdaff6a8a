package com.evvatec.mvpart.xinjiang_subway.stations;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.AppTest;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of this area's screen tests: clicking a text in a window or a list row, as a user does. */
abstract class StationsTest extends AppTest {
    /** A lost report of the logged-in user, made as the report screen makes it. */
    static void report(String big, String small) throws Exception {
        post("others/api/v1/lostFound/add", "{\"lostAddress\":\"八楼站\",\"bigClass\":\"" + big + "\",\"smallClass\":\"" + small
                + "\",\"lostDate\":\"2026-12-01\",\"startTime\":\"08:00\",\"endTime\":\"10:00\",\"describe\":\"黑色\"}");
    }

    /** Clicks the shown view whose text is exactly this text, under root. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a text in the dialog shown last (a picker's 完成, a notice's 同意). */
    static void clickInDialog(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Clicks the row of a list that shows this text. */
    static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < laidOut(list).getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The list laid out tall enough to hold a row for every item. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
