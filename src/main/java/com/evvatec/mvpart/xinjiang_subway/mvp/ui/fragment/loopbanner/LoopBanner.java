/*
 * Turns a ViewPager into a looping, optionally auto-playing banner. Pager positions are padded
 * with mDataFillCount mirror pages at each end, and convertOriginalCurrentItem maps any position
 * back to a data index. The public getCurrentItem, setCurrentItem and wrapped page listeners all
 * work in data indices. When a padding page is selected, the internal listener waits for the
 * scroll to stop, or 100 ms if there was none, then jumps without animation to the matching real
 * page. Timer messages call play, which stops and restarts auto-play around each step.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.loopbanner;

import android.content.Context;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图
 */
public final class LoopBanner extends ViewPager implements EmptyOnGestureListener {

    private static final String LOG_TAG = LoopBanner.class.getSimpleName();
    /**
     * 最小的补全位，用于首尾显示图
     */
    private static final int MIN_DATA_FILL_COUNT = 0;

    /**
     * Floor for the auto-play interval; setNextDelayed raises smaller values to this.
     */
    private static final long MIN_NEXT_DELAYED = 500L;

    /**
     * Items in data-index order, filled by setBannerData and read by the adapter callback.
     */
    private final List<Object> mBannerData = new ArrayList<>();

    /**
     * Converter from the last setBannerData call; while null, pages are blank views.
     */
    private BannerViewConverter mBannerViewConverter = null;

    /**
     * Example with 3 items and fill 1: the count is 3 + 2 = 5, and positions 0 to 4 show items 2,
     * 0, 1, 2, 0.
     */
    private final LoopBannerAdapter mLoopBannerAdapter = new LoopBannerAdapter(
            new DataCallback() {
                @Override
                public Object getData(int position) {
                    // A padding position resolves to the real item it mirrors; with looping off,
                    // the position already is the index.
                    int i = convertOriginalCurrentItem(position);
                    return mBannerData.get(i);
                }

                @Override
                public int getCount() {
                    // No data gives zero pages rather than pages made only of padding.
                    if (mBannerData.isEmpty()) {
                        return 0;
                    }
                    return mBannerData.size() + (mDataFillCount * 2);
                }
            },
            (context, position, data) -> {
                if (mBannerViewConverter == null) {
                    return new View(context);
                }
                // The converter receives the data index, not the pager position.
                int i = convertOriginalCurrentItem(position);
                return mBannerViewConverter.convert(context, i, data);
            }
    );

    /**
     * Last offset from onPageScrolled; 0 means the pager rests exactly on a page, which onScroll
     * requires before consuming an edge swipe.
     */
    private float positionOffset = 0.0F;

    /**
     * Keeps the pager off padding pages; it is registered on the superclass directly, so it sees
     * raw positions.
     */
    private final OnPageChangeListener mOnPageChangeListener = new EmptyOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // A selection while idle comes from a non-animated setCurrentItem; the correction is
            // deferred 100 ms, and the flag blocks setCurrentItem until it runs.
            if (isStateIdle()) {
                mDelayChangeCurrentItem = true;
                postDelayed(() -> {
                    // Cleared first, or the setCurrentItem inside changeCurrentItem would be
                    // ignored.
                    mDelayChangeCurrentItem = false;
                    changeCurrentItem();
                }, 100L);
            }
            // During a drag or settle, the correction waits for onPageScrollStateChanged instead.
            mPendingChangeCurrentItem = !isStateIdle();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LoopBanner.this.positionOffset = positionOffset;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Stored before the check so that changeCurrentItem sees the new state and is not
            // rejected as settling.
            mCurrentState = state;
            if (!isStateSettling()) {
                if (mPendingChangeCurrentItem) {
                    mPendingChangeCurrentItem = false;
                    changeCurrentItem();
                }
            }
        }
    };

    private BannerTimer mBannerTimer = new BannerTimer(this);

    /**
     * True between startBanner and stopBanner; play reads it to restore auto-play after each step.
     */
    private boolean mBannerStarted = false;

    private boolean mBannerSmooth = true;

    /**
     * Set when a page was selected mid-scroll; it still needs moving off padding once the state
     * leaves settling.
     */
    private boolean mPendingChangeCurrentItem = false;

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; both setCurrentItem overloads ignore
     * calls meanwhile, so auto-play cannot move the page under a finger.
     */
    private boolean mTouching = false;

    private int mCurrentState = SCROLL_STATE_IDLE;

    private boolean mDelayChangeCurrentItem = false;

    /**
     * Swaps the direction of next and prev, for the timer and for edge-swipe wrapping alike.
     */
    private boolean mReverse = false;
    /**
     * 轮播间隔时间
     */
    private long mNextDelayed = 1000L;

    /**
     * Padding pages at each end; 0 turns looping off.
     */
    private int mDataFillCount = 1;

    /**
     * Used only with looping off: whether an edge swipe wraps to the other end, and whether that
     * jump animates.
     */
    private boolean mGestureLoopWhenLoopDisabled = true;
    private boolean mGestureLoopWithSmooth = true;

    /**
     * Wrappers around caller listeners, kept so that removal and clearing can find them.
     */
    private final List<InternalOnPageChangeListener> mOtherOnPageChangeListeners = new ArrayList<>();

    /**
     * Horizontal direction of the latest scroll step in the current gesture, read on finger up.
     */
    private GestureScrollOrientation mGestureScrollOrientation = GestureScrollOrientation.NON;

    private final GestureDetector mGestureDetector;


    private enum GestureScrollOrientation {

        LEFT,

        NON,

        RIGHT

    }

    /**
     * Maps a raw pager position to the index reported to a wrapped listener.
     */
    private interface CurrentItemConverter {

        int convert(int item);

    }

    /**
     * Forwards pager callbacks to a caller's listener with positions converted to data indices;
     * the scroll-state callback passes through unchanged.
     */
    private static class InternalOnPageChangeListener implements OnPageChangeListener {

        private final OnPageChangeListener mListener;
        private final CurrentItemConverter mCurrentItemConverter;

        private InternalOnPageChangeListener(OnPageChangeListener listener, CurrentItemConverter currentItemConverter) {
            mListener = listener;
            mCurrentItemConverter = currentItemConverter;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int item = mCurrentItemConverter.convert(position);
            mListener.onPageScrolled(item, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            int item = mCurrentItemConverter.convert(position);
            mListener.onPageSelected(item);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mListener.onPageScrollStateChanged(state);
        }

    }

    public LoopBanner(Context context) {
        this(context, null);
    }

    /**
     * The adapter and internal listener are installed through super because the overrides below
     * ignore or wrap such calls.
     */
    public LoopBanner(Context context, AttributeSet attrs) {
        super(context, attrs);

        mGestureDetector = new GestureDetector(context, this);

        super.setAdapter(mLoopBannerAdapter);
        super.setOverScrollMode(OVER_SCROLL_NEVER);

        super.addOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * Moves from a padding page to the real page that shows the same item, without animation.
     * Example with 3 items and fill 1: resting at position 4 gives index 0, and setCurrentItem(0,
     * false) lands on position 1. It returns early while settling, with looping off, or when
     * already on a real page.
     */
    private void changeCurrentItem() {
        if (isStateSettling()) {
            return;
        }
        if (!isLoopEnabled()) {
            return;
        }
        int real = getRealCurrentItem();
        if (real >= mDataFillCount && real < (mDataFillCount + mBannerData.size())) {
            return;
        }
        int i = convertOriginalCurrentItem(real);

        // 这里需要重设adapter
        super.setAdapter(mLoopBannerAdapter);

        // Goes through the overridden setCurrentItem, which adds the fill back and still applies
        // its touch and delay guards.
        setCurrentItem(i, false);
    }

    /**
     * Equivalent to (i - fill) taken modulo the item count; with looping off the position is
     * returned unchanged, and with no data it returns -1.
     */
    private int convertOriginalCurrentItem(int i) {
        if (!isLoopEnabled()) {
            return i;
        }
        if (mBannerData.isEmpty()) {
            return -1;
        }
        int s = mBannerData.size();
        int m = mDataFillCount;
        // Leading padding: the first m % s positions map to the tail of the data, and the rest
        // cycle from 0. Example with 3 items and fill 4: d is 1, position 0 gives 2, and positions
        // 1, 2, 3 give 0, 1, 2.
        if (i < m) {
            int d = m % s;
            if (i < d) {
                return (s - d) + i;
            }
            i -= d;
            int f = i / s;
            return i - (f * s);
        }
        // Trailing padding cycles from item 0. Example with 3 items and fill 1: position 4 gives
        // 0.
        if (i >= m + s) {
            i = i - m - s;
            int f = i / s;
            return i - (f * s);
        }
        return i - m;
    }

    /**
     * 这里需要开发者使用{@link #getCurrentItem()}转换成真实位置使用
     */
    public <DataType> void setBannerData(List<DataType> data, final BannerViewConverter<DataType> converter) {

        // Auto-play is stopped while the data is swapped and restarted only if it was running;
        // null data leaves the banner empty.
        boolean started = isBannerStarted();
        stopBanner();
        mBannerData.clear();
        mBannerViewConverter = converter;
        if (data != null) {
            mBannerData.addAll(data);
        }
        // Every page is rebuilt because the adapter reports POSITION_NONE, then the pager returns
        // to item 0.
        mLoopBannerAdapter.notifyDataSetChanged();
        setCurrentItem(0, false);
        if (started) {
            startBanner();
        }
    }

    /**
     * 补全数
     */
    public void setDataFillCount(int count) {
        // Negative counts become 0, which turns looping off; an unchanged count does nothing.
        int c = Math.max(MIN_DATA_FILL_COUNT, count);
        if (c == mDataFillCount) {
            return;
        }
        boolean started = isBannerStarted();
        stopBanner();
        mDataFillCount = c;
        // The page count depends on the fill, so pages are rebuilt and the pager is reset to item
        // 0.
        mLoopBannerAdapter.notifyDataSetChanged();
        setCurrentItem(0, false);
        if (started) {
            startBanner();
        }
    }

    /**
     * 自动轮播时，是否反向
     */
    public void setReverse(boolean reverse) {
        mReverse = reverse;
    }

    public void setNextDelayed(long delayed) {
        // Takes effect from the next timer message sent.
        mNextDelayed = Math.max(MIN_NEXT_DELAYED, delayed);
    }

    public void setBannerSmooth(boolean smooth) {
        mBannerSmooth = smooth;
    }

    /**
     * 在禁用轮播功能时，是否在第一页或最后一页上，手势左滑或右滑时继续播放
     */
    public void setGestureLoopWhenLoopDisabled(boolean loopWhenLoopDisabled) {
        mGestureLoopWhenLoopDisabled = loopWhenLoopDisabled;
    }

    /**
     * 使用平滑滑动播放
     */
    public void setGestureLoopWithSmooth(boolean smooth) {
        mGestureLoopWithSmooth = smooth;
    }

    /**
     * 开始轮播
     */
    public void startBanner() {
        if (isBannerStarted()) {
            return;
        }

        mBannerStarted = true;

        // Sends one delayed message; handling it runs play, which reposts the next, so the chain
        // repeats until stopBanner.
        Message msg = new Message();
        msg.what = BannerTimer.WHAT_PLAY;
        mBannerTimer.sendMessageDelayed(msg, mNextDelayed);
    }

    /**
     * 停止轮播
     */
    public void stopBanner() {
        if (!isBannerStarted()) {
            return;
        }

        mBannerStarted = false;

        // Drops the pending play message so no further step runs.
        mBannerTimer.removeCallbacksAndMessages(null);
    }

    /**
     * 倒回上一张
     */
    public void prev(boolean smooth) {
        play(false, smooth);
    }

    /**
     * 播放下一张
     */
    public void next(boolean smooth) {
        play(true, smooth);
    }

    /**
     * Steps one item from the current data index, with reverse flipping the direction. If
     * auto-play was on, it is restarted so the interval counts from this step.
     */
    private void play(boolean next, boolean smooth) {
        if (mBannerData.isEmpty()) {
            return;
        }
        boolean started = isBannerStarted();
        stopBanner();
        int i = convertOriginalCurrentItem(getRealCurrentItem());
        if (next) {
            i += (mReverse ? -1 : 1);
        } else {
            i += (mReverse ? 1 : -1);
        }

        // Without padding, stepping past an end wraps: -1 becomes the last index and the item
        // count becomes 0. With looping on, those values are left for setCurrentItem, landing on a
        // padding page that changeCurrentItem later corrects.
        if (!isLoopEnabled()) {
            int d = mBannerData.size();
            if (i == -1) {
                i = d - 1;
            }
            if (i == d) {
                i = 0;
            }
        }
        // May be ignored while touching, settling or within the correction delay; the timer is
        // restarted regardless.
        setCurrentItem(i, smooth);
        if (started) {
            startBanner();
        }
    }

    void playInternal() {
        play(true, mBannerSmooth);
    }

    /**
     * Takes a data index, clamps it to -1 through the item count, and shifts it by the fill when
     * looping. Example with 3 items and fill 1: index 3 becomes position 4, the trailing copy of
     * item 0.
     */
    @Override
    public void setCurrentItem(int item) {
        if (mTouching) {
            return;
        }
        if (isStateSettling()) {
            return;
        }
        if (mDelayChangeCurrentItem) {
            return;
        }
        int i = Math.max(-1, item);
        i = Math.min(i, mBannerData.size());
        if (isLoopEnabled()) {
            i += mDataFillCount;
        }
        super.setCurrentItem(i);
    }

    /**
     * Same guards and mapping as the one-argument overload, with animation chosen by the caller.
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mTouching) {
            return;
        }
        if (isStateSettling()) {
            return;
        }
        if (mDelayChangeCurrentItem) {
            return;
        }
        int i = Math.max(-1, item);
        i = Math.min(i, mBannerData.size());
        if (isLoopEnabled()) {
            i += mDataFillCount;
        }
        super.setCurrentItem(i, smoothScroll);
    }

    /**
     * Raw pager position, padding included.
     */
    private int getRealCurrentItem() {
        return super.getCurrentItem();
    }

    /**
     * Reports the data index, so a padding page reads as the item it mirrors.
     */
    @Override
    public int getCurrentItem() {
        int i = getRealCurrentItem();
        return convertOriginalCurrentItem(i);
    }

    /**
     * On finger up with looping off and wrapping allowed, a rightward drag on the first item jumps
     * to the last one, and a leftward drag on the last item jumps to the first one. Either way
     * play computes -1 or the item count, then wraps it.
     */
    private void onTouchingChanged(boolean touching) {
        // Cleared before play runs, or setCurrentItem would ignore the jump.
        mTouching = touching;
        if (!touching) {
            if (!isLoopEnabled()) {
                if (isGestureLoopWhenLoopDisabled()) {
                    if (isFirstItem() && mGestureScrollOrientation == GestureScrollOrientation.RIGHT) {
                        play(mReverse, isGestureLoopWithSmooth());
                    }
                    if (isLastItem() && mGestureScrollOrientation == GestureScrollOrientation.LEFT) {
                        play(!mReverse, isGestureLoopWithSmooth());
                    }
                }
            }
            // Reset so the next gesture starts without a direction.
            mGestureScrollOrientation = GestureScrollOrientation.NON;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch state is tracked here, before the event reaches child views or onTouchEvent.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchingChanged(true);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchingChanged(false);
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The detector sees each event first; when its onScroll returns true, ViewPager's own
        // handling of that event is skipped.
        return mGestureDetector.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    /**
     * Negative distanceX means the finger moved right. With looping off, the move is consumed when
     * the pager rests on the first item dragged right or on the last item dragged left.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float x = Math.abs(distanceX);
        float y = Math.abs(distanceY);
        if (x > y) {
            if (distanceX < 0.0F) {
                mGestureScrollOrientation = GestureScrollOrientation.RIGHT;
                return !isLoopEnabled() && isFirstItem() && positionOffset == 0.0F;
            } else if (distanceX > 0.0F) {
                mGestureScrollOrientation = GestureScrollOrientation.LEFT;
                return !isLoopEnabled() && isLastItem() && positionOffset == 0.0F;
            }
            mGestureScrollOrientation = GestureScrollOrientation.NON;
        } else {
            // Mostly vertical movement sets no direction.
            mGestureScrollOrientation = GestureScrollOrientation.NON;
        }
        return false;
    }

    /**
     * Wraps the listener so it receives data indices; adding the same instance twice does nothing.
     */
    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        for (InternalOnPageChangeListener l : mOtherOnPageChangeListeners) {
            if (l.mListener == listener) {
                return;
            }
        }

        InternalOnPageChangeListener l = new InternalOnPageChangeListener(listener, this::convertOriginalCurrentItem);
        super.addOnPageChangeListener(l);
        mOtherOnPageChangeListeners.add(l);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        InternalOnPageChangeListener l = null;
        for (InternalOnPageChangeListener il : mOtherOnPageChangeListeners) {
            if (il.mListener.equals(listener)) {
                l = il;
                break;
            }
        }

        if (l == null) {
            return;
        }

        super.removeOnPageChangeListener(l);
        mOtherOnPageChangeListeners.remove(l);
    }

    @Override
    public void clearOnPageChangeListeners() {
        super.clearOnPageChangeListeners();
        mOtherOnPageChangeListeners.clear();

        // Re-added after clearing, or padding pages would no longer be corrected.
        super.addOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * The argument is ignored; the internal adapter is set again.
     */
    @Deprecated
    @Override
    public void setAdapter(PagerAdapter adapter) {
        // 不允许修改adapter，否则影响loopbanner功能
        super.setAdapter(mLoopBannerAdapter);
    }

    @Deprecated
    @Override
    public void setOverScrollMode(int i) {
        // 不允许修改overScrollMode
        super.setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Looping is on only when there is at least one padding page at each end.
     */
    public boolean isLoopEnabled() {
        return mDataFillCount > MIN_DATA_FILL_COUNT;
    }

    public boolean isBannerStarted() {
        return mBannerStarted;
    }

    public boolean isBannerSmooth() {
        return mBannerSmooth;
    }

    public boolean isReverse() {
        return mReverse;
    }

    public long getNextDelayed() {
        return mNextDelayed;
    }

    public int getDataFillCount() {
        return mDataFillCount;
    }

    public boolean isGestureLoopWhenLoopDisabled() {
        return mGestureLoopWhenLoopDisabled;
    }

    public boolean isGestureLoopWithSmooth() {
        return mGestureLoopWithSmooth;
    }

    /**
     * These compare data indices, so with looping on, padding copies of the first or last item
     * count as well.
     */
    private boolean isFirstItem() {
        return convertOriginalCurrentItem(getRealCurrentItem()) == 0;
    }

    private boolean isLastItem() {
        return convertOriginalCurrentItem(getRealCurrentItem()) == mBannerData.size() - 1;
    }

    private boolean isStateIdle() {
        return mCurrentState == SCROLL_STATE_IDLE;
    }

    private boolean isStateDragging() {
        return mCurrentState == SCROLL_STATE_DRAGGING;
    }

    private boolean isStateSettling() {
        return mCurrentState == SCROLL_STATE_SETTLING;
    }

}
