package com.dalrarel.baitiao.view.slidedetailslayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically, each as tall as this layout: the first child in front, the
 * second (the details) below it. Opening slides the details up over the whole layout; closing
 * slides the front back.
 */
public class SlideDetailsLayout extends ViewGroup {

    private static final long DURATION = 300;

    /** How far the pages are moved up, 0 (closed) to the layout's height (open). */
    private int slideOffset;
    private boolean open;
    private ValueAnimator animator;

    public SlideDetailsLayout(Context context) {
        super(context);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Shows the details, with a slide when smooth is true.
     */
    public void smoothOpen(boolean smooth) {
        open = true;
        slideTo(getMeasuredHeight(), smooth);
    }

    /**
     * Shows the front page again, with a slide when smooth is true.
     */
    public void smoothClose(boolean smooth) {
        open = false;
        slideTo(0, smooth);
    }

    private void slideTo(int target, boolean smooth) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!smooth) {
            setSlideOffset(target);
            return;
        }
        animator = ValueAnimator.ofInt(slideOffset, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSlideOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setSlideOffset(int offset) {
        slideOffset = offset;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        if (open && (animator == null || !animator.isRunning())) {
            // An open layout stays open across a change of size.
            slideOffset = height;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int top = -slideOffset;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            child.layout(0, top, width, top + height);
            top += height;
        }
    }
}
