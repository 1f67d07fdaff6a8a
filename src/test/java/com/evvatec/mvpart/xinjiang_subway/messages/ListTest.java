package com.evvatec.mvpart.xinjiang_subway.messages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.AppTest;

/** Screens of lists: rows, a pull on the refresh layout. */
abstract class ListTest extends AppTest {
    static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    /** The row at position, laid out as the screen shows it. */
    static View row(Activity a, int id, int position) {
        RecyclerView rv = list(a, id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drawn up (dy < 0, load more) or down (dy > 0, refresh) over the refresh layout. */
    static void pull(Activity a, int id, float dy) {
        drag(a.findViewById(id), dy);
    }

    /** A finger drawn from right to left over a row: its swipe menu opens. */
    static View swipeLeft(Activity a, int id, int position) {
        RecyclerView rv = list(a, id);
        View item = row(a, id, position);
        float y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, y, 0));
        for (int i = 1; i <= 10; i++) rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 1000 - 60 * i, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 400, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return item;
    }
}
