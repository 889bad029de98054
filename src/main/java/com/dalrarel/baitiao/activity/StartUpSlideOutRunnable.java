/*
 * Slides one child of the start panel down by 600 pixels over 200 ms, the reverse of the slide-in
 * but with no overshoot.
 */
package com.dalrarel.baitiao.activity;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Lets one child drop out of sight below the panel.
 */
class StartUpSlideOutRunnable implements Runnable
{
    final StartUpFragement activity;
    final View child;

    StartUpSlideOutRunnable(StartUpFragement activity, View child)
    {
        this.activity = activity;
        this.child = child;
    }

    @Override
    public void run()
    {
        // The child is made visible first, so the drop is seen even if it was hidden.
        child.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(child, "translationY", 0F, 600F);
        animator.setDuration(200L);
        animator.start();
    }
}
