package com.evvatec.mvpart.xinjiang_subway.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.AppTest;

/** Helpers of the home area's screen tests. */
abstract class HomeTest extends AppTest {
    static int rows(Activity activity, int id) {
        RecyclerView.Adapter<?> a = ((RecyclerView) activity.findViewById(id)).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    static void clickRow(Activity activity, int id, int position) {
        RecyclerView rv = activity.findViewById(id);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag over the view by dy pixels (negative: up, to load more). */
    static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = 400;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, 100, action == MotionEvent.ACTION_DOWN ? y : y + dy, 0);
            v.onTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
