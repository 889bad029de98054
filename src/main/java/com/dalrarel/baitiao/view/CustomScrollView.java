/*
 * A ScrollView that intercepts a drag only when it moves more vertically than horizontally,
 * leaving horizontal swipes to its children. Interception first asks the ScrollView, then feeds
 * the same event to a GestureDetector whose listener compares the two scroll distances.
 */
package com.dalrarel.baitiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 修改原生ScrollView,使其可在垂直方向滚动的同时，水平方向滑动
 */

public class CustomScrollView extends ScrollView {

    private GestureDetector mGestureDetector;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    View.OnTouchListener mGestureListener;

    // 仅当纵向滑动距离大于横向时才拦截
    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Example: a move with distanceX 12 and distanceY 5 returns false, so the child keeps
            // the gesture, while distanceX 3 and distanceY 9 returns true and the scroll view
            // takes it.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
