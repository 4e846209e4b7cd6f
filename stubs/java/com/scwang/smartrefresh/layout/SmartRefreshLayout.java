// Stand-in for SmartRefreshLayout (1.x), written for this app: only the members the app calls, with
// a plain pull-down-to-refresh gesture and no header drawing or load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content child. A pull counts when refresh is enabled, no refresh is running, the
 * content cannot scroll up (canScrollVertically(-1) false) and the finger has gone down more
 * than the threshold (2 x touch slop) from ACTION_DOWN, further down than sideways. The gesture is
 * taken from the child in onInterceptTouchEvent at the first such ACTION_MOVE; the listener is
 * called once, on ACTION_UP, if the pull still exceeds the threshold there (an ACTION_UP that
 * exceeds it without any MOVE also counts). The layout then stays refreshing until finishRefresh().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int threshold;
    private boolean enableRefresh = true;
    private boolean refreshing;
    private OnRefreshListener refreshListener;
    private float downX;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        // no load-more in this stand-in
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return this;
    }

    private boolean canPull() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return enableRefresh && !refreshing
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean isPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        return dy > threshold && dy > Math.abs(ev.getX() - downX) && canPull();
    }

    private void startRefresh() {
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return isPull(ev);
            case MotionEvent.ACTION_UP:
                if (isPull(ev)) {
                    startRefresh();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // no child took the touch: keep the gesture while a pull is possible
                downX = ev.getX();
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                return true;
            case MotionEvent.ACTION_UP:
                if (isPull(ev)) {
                    startRefresh();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
