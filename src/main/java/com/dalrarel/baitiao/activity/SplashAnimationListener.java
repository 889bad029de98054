package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.dalrarel.baitiao.ShoppingMainActivity;
import com.dalrarel.baitiao.util.PreferenceUtils;

/**
 * When the splash animation ends: the first-run guide until the guide (or a logout) has set
 * "isFirstIn" to false, the main screen after that. The splash closes either way, so back does not
 * return to it.
 */
class SplashAnimationListener implements Animation.AnimationListener
{
    final SplashActivity activity;

    SplashAnimationListener(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        Intent intent;
        if (PreferenceUtils.getBooleanWithDefault(activity, "isFirstIn", true))
        {
            intent = new Intent(activity, GuideActivity.class);
        }
        else
        {
            intent = new Intent(activity, ShoppingMainActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
