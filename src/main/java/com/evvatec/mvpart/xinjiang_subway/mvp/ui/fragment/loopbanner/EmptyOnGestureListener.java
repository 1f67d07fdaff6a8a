/*
 * Gives no-op defaults for all nine callbacks of the two gesture interfaces. Every boolean
 * callback returns false, meaning the event is not consumed, so an implementer overrides only what
 * it needs; LoopBanner overrides just onScroll.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.loopbanner;

import android.view.GestureDetector;
import android.view.MotionEvent;

public interface EmptyOnGestureListener extends GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    @Override
    default boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    default void onShowPress(MotionEvent e) {

    }

    @Override
    default boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    default boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    default void onLongPress(MotionEvent e) {

    }

    @Override
    default boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    default boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    default boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    default boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
