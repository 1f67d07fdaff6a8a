// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a container
// around one content view. Dragging the content down past its top starts a refresh, dragging it up past
// its end starts a load-more (when enabled); each calls its listener and holds the state until
// finishRefresh/finishLoadMore. autoRefresh starts a refresh without a drag.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private boolean enableLoadMore, manualLoadMore;
    private final float triggerDistance;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        if (!manualLoadMore) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Returns to None at once and draws nothing, while SmartRefreshLayout plays its header's
        // finish animation and only resets the state after it.
        if (state == RefreshState.Refreshing) state = RefreshState.None;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) state = RefreshState.None;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None) return false;
        // Calls onRefresh at once here, with no header shown, while the library first animates its
        // header open before the listener runs.
        startRefresh();
        return true;
    }

    private void startRefresh() {
        state = RefreshState.Refreshing;
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = RefreshState.Loading;
        loadMoreListener.onLoadMore(this);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canLoadMore() {
        return enableLoadMore && loadMoreListener != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || state == RefreshState.Refreshing || state == RefreshState.Loading) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return (dy > 0 && !content.canScrollVertically(-1))
                        || (dy < 0 && canLoadMore() && !content.canScrollVertically(1));
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) return false;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dy > 0) state = RefreshState.PullDownToRefresh;
                else if (dy < 0 && canLoadMore()) state = RefreshState.PullUpToLoad;
                else state = RefreshState.None;
                content.setTranslationY(state == RefreshState.None ? 0 : dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= triggerDistance;
                if (released && state == RefreshState.PullDownToRefresh) startRefresh();
                else if (released && state == RefreshState.PullUpToLoad) startLoadMore();
                else if (state == RefreshState.PullDownToRefresh || state == RefreshState.PullUpToLoad) state = RefreshState.None;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
