// Stand-in for PullToRefresh (com.handmark.pulltorefresh.library) PullToRefreshBase: a vertical
// LinearLayout holding the refreshable view. A drag past the top (down) or the bottom (up) of that view,
// as far as the mode allows, or a call to setRefreshing(), calls the OnRefreshListener2; the refresh lasts
// until onRefreshComplete(). No header or footer is drawn.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which ends of the view can be pulled. */
    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** How far (in dp) a pull must go to start a refresh. */
    private static final int PULL_DISTANCE_DP = 64;

    private final T refreshableView;
    private final int touchSlop;
    private final float pullDistance;

    /** Both ends, as callers that page on a pull-up never set the mode; the others narrow it. */
    private Mode mode = Mode.BOTH;
    private OnRefreshListener2<T> onRefreshListener;
    private boolean refreshing;

    private float initialY;
    /** +1 while pulling down from the start, -1 while pulling up from the end, 0 otherwise. */
    private int pullDirection;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = PULL_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener = listener;
    }

    /** Starts a refresh from the start, as a pull down does. */
    public final void setRefreshing() {
        startRefresh(1);
    }

    public final void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        trackPull(event);
        return pullDirection != 0;
    }

    /** Gets the gestures the refreshable view leaves, so a pull also works on an empty view. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackPull(event);
        return true;
    }

    private void trackPull(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && pullDirection == 0) {
                    float dy = event.getY() - initialY;
                    if (dy > touchSlop && canPullFromStart()) {
                        pullDirection = 1;
                    } else if (dy < -touchSlop && canPullFromEnd()) {
                        pullDirection = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pullDirection != 0 && (event.getY() - initialY) * pullDirection >= pullDistance) {
                    startRefresh(pullDirection);
                }
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                pullDirection = 0;
                break;
            default:
                break;
        }
    }

    private boolean canPullFromStart() {
        return mode != Mode.PULL_FROM_END && !refreshableView.canScrollVertically(-1);
    }

    private boolean canPullFromEnd() {
        return mode != Mode.PULL_FROM_START && !refreshableView.canScrollVertically(1);
    }

    private void startRefresh(int direction) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (onRefreshListener != null) {
            if (direction > 0) {
                onRefreshListener.onPullDownToRefresh(this);
            } else {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }
}
