/*
 * Animation callback for ChooseProductInfoActivity that ignores start and repeat and, when the
 * animation ends, has the activity fade in its views.
 */
package com.dalrarel.baitiao.activity;

import android.view.animation.Animation;

class ChooseProductAnimationListener implements Animation.AnimationListener {
    final ChooseProductInfoActivity activity;

    ChooseProductAnimationListener(ChooseProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.fadeInViews();
    }
}
