/*
 * Adds a row-tapping step for the home-area screen tests: wait until the list has laid out the
 * row, tap it, then run the queued main-thread work.
 */
package com.evvatec.mvpart.xinjiang_subway.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.AppTest;

/** Helpers of the home area's screen tests. */
abstract class HomeTest extends AppTest {
    /**
     * The position is an adapter position, and findViewHolderForAdapterPosition returns null until
     * the RecyclerView has laid that row out, so the wait must come before the click.
     */
    static void clickRow(Activity activity, int id, int position) {
        RecyclerView rv = activity.findViewById(id);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
