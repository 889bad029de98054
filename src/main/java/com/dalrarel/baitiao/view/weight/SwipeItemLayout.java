/*
 * Makes a row whose first child can be dragged left to uncover the last child, with ViewDragHelper
 * doing the dragging and settling. Touches pass through onInterceptTouchEvent and onTouchEvent to
 * the helper; DragCallback keeps dragOffset in step with the content's position, and onLayout uses
 * dragOffset to place both children. When a drag or slide comes to rest, or close is called,
 * settled compares the new state with open and tells the delegate only about a change.
 */
package com.dalrarel.baitiao.view.weight;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list row that slides left to show an action view. The first child is the row's content and
 * fills the width; the last child is the action, laid out just past the right edge and dragged
 * into view with the content. The delegate hears when a row starts to open, is open and is closed.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Bound to this layout in the constructor; every drag, settle and abort goes through it.
     */
    private final ViewDragHelper dragHelper;
    private SwipeItemLayoutDelegate delegate;
    private boolean swipeAble = true;
    /** How far the content is moved left, 0 (closed) to the action's width (open). */
    private int dragOffset;
    private boolean open;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setSwipeAble(boolean swipeAble) {
        this.swipeAble = swipeAble;
        // Turning swiping off while the row is partly or fully open shuts it at once.
        if (!swipeAble && dragOffset != 0) {
            close();
        }
    }

    public void setDelegate(SwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Slides the row shut.
     */
    public void closeWithAnim() {
        View content = getContent();
        // smoothSlideViewTo returns false when there is nothing to move, such as a row already
        // shut or with no content, and then the row is shut directly; otherwise computeScroll
        // drives the slide and settled runs when it comes to rest.
        if (content != null && dragHelper.smoothSlideViewTo(content, 0, content.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            close();
        }
    }

    /**
     * Shuts the row at once.
     */
    public void close() {
        // Stops any slide in progress first, so it cannot move the content again after the offset
        // is reset.
        dragHelper.abort();
        dragOffset = 0;
        requestLayout();
        // Tells the delegate of the close only if the row had been open.
        settled();
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View getAction() {
        // With a single child there is no action, and the row cannot be dragged.
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private int actionWidth() {
        View action = getAction();
        return action == null ? 0 : action.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        View content = getContent();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
            // Without a width from the parent the row takes the content's width.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth();
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        View action = getAction();
        if (action != null) {
            // The action is as tall as the row and as wide as it asks, at most the row's width.
            LayoutParams lp = action.getLayoutParams();
            // MATCH_PARENT and WRAP_CONTENT are negative, so both get AT_MOST the row's width; a
            // fixed width is used exactly.
            int actionWidthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            action.measure(actionWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // The content is measured again only when the row's height differs from its own, such as
        // an exact height from the parent.
        if (content != null && content.getMeasuredHeight() != height) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // Clamped so a narrower or removed action cannot leave the content pushed past it.
        dragOffset = Math.min(dragOffset, actionWidth());
        View content = getContent();
        if (content != null) {
            // With width 400 and dragOffset 80, the content spans -80 to 320 and the action starts
            // at 320.
            content.layout(-dragOffset, 0, width - dragOffset, height);
        }
        View action = getAction();
        if (action != null) {
            action.layout(width - dragOffset, 0, width - dragOffset + action.getMeasuredWidth(), height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeAble) {
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeAble) {
            return super.onTouchEvent(event);
        }
        // Returning true keeps the rest of the gesture coming here.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void settled() {
        boolean nowOpen = dragOffset > 0;
        if (nowOpen == open) {
            return;
        }
        open = nowOpen;
        if (delegate != null) {
            if (open) {
                delegate.onSwipeItemLayoutOpened(this);
            } else {
                delegate.onSwipeItemLayoutClosed(this);
            }
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the content can be grabbed, and only when there is an action with a width to
            // uncover.
            return swipeAble && child == getContent() && actionWidth() > 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return actionWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content's left between minus the action's width and 0: with an action 120
            // wide, a drag to -150 stops at -120.
            return Math.max(-actionWidth(), Math.min(0, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // Stops the parent list from taking the gesture as a scroll while the row is dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (!open && delegate != null) {
                delegate.onSwipeItemLayoutStartOpen(SwipeItemLayout.this);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // A content left of -80 gives dragOffset 80.
            dragOffset = -left;
            View action = getAction();
            if (action != null) {
                // The action is moved by the same step as the content, so it stays against the
                // content's right edge.
                action.offsetLeftAndRight(dx);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = actionWidth();
            // A leftward fling opens and a rightward one closes; with no fling, an action 200 wide
            // and an offset of 120, the row opens because 120 is more than 100.
            boolean toOpen = xvel < 0 || (xvel == 0 && dragOffset > width / 2);
            dragHelper.settleCapturedViewAt(toOpen ? -width : 0, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeItemLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Both a released drag and a finished closeWithAnim slide end here.
            if (state == ViewDragHelper.STATE_IDLE) {
                settled();
            }
        }
    }

    public interface SwipeItemLayoutDelegate {
        void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout);

        void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout);

        void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout);
    }
}
