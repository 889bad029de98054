package com.dalrarel.baitiao.activity;

import android.animation.ObjectAnimator;
import android.view.View;

import com.dalrarel.baitiao.util.OvershootEvaluator;

/**
 * Shows one child and lets it rise from below into place, overshooting a little at the end.
 */
class StartUpSlideInRunnable implements Runnable
{
    final StartUpFragement activity;
    final View child;

    StartUpSlideInRunnable(StartUpFragement activity, View child)
    {
        this.activity = activity;
        this.child = child;
    }

    @Override
    public void run()
    {
        child.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(child, "translationY", 600F, 0F);
        animator.setDuration(300L);
        OvershootEvaluator evaluator = new OvershootEvaluator();
        evaluator.setFraction(150F);
        animator.setEvaluator(evaluator);
        animator.start();
    }
}
