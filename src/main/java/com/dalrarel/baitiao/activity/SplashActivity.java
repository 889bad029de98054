/*
 * Shows the splash screen full screen and plays the alpha_scale_translate animation on the splash
 * image, leaving SplashAnimationListener to react to the animation's events.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;

public class SplashActivity extends BaseActivity
{
    private void playSplashAnimation()
    {
        ImageView splashImage = (ImageView) findViewById(R.id.splash_image);

        findViewById(R.id.splash_bg);

        Animation alphaAnim = new AlphaAnimation(1.0F, 1.0F);
        alphaAnim.setDuration(2500L);

        Animation splashAnim = AnimationUtils.loadAnimation(this, R.anim.alpha_scale_translate);

        splashAnim.setAnimationListener(new SplashAnimationListener(this));

        // setAnimation only schedules the animation; it starts when the image is next drawn, here
        // on the first draw after setContentView.
        splashImage.setAnimation(splashAnim);
    }


    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The flag is set before setContentView so the layout is laid out without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash_activity);
        playSplashAnimation();
    }
}
