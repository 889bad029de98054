/*
 * Animates a panel of buttons in and out. onCreate makes this activity the click listener of four
 * views and posts StartUpLayoutRunnable 200 ms later. showChildrenAnimated staggers slide-ins;
 * hideChildrenAnimated staggers slide-outs in reverse and posts StartUpFinishRunnable. Every
 * handled click and the back key lead to hideChildrenAnimated. All delays go through one Handler
 * made with the activity on the main thread.
 */
package com.dalrarel.baitiao.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;

public class StartUpFragement extends BaseActivity implements View.OnClickListener
{
    private Handler handler = new Handler();
    View bgView;


    /**
     * Each child is hidden at once and revealed by a slide-in posted 100 ms times its index later;
     * with four children the slide-ins start at 0, 100, 200 and 300 ms.
     */
    final void showChildrenAnimated(ViewGroup root)
    {
        for (int i = 0; i < root.getChildCount(); i++)
        {
            View v = root.getChildAt(i);

            v.setVisibility(View.INVISIBLE);

            handler.postDelayed(new StartUpSlideInRunnable(this, v), 100 * i);
        }
    }

    @SuppressLint("NewApi")
    private void hideChildrenAnimated(ViewGroup root)
    {
        for (int i = 0; i < root.getChildCount(); i++)
        {
            View child = root.getChildAt(i);
            if (child.getId() != R.id.close_btn)
            {
                // The last child leaves first: with five children, index 4 starts at 0 ms and
                // index 0 at 120 ms. The close button is never animated out.
                handler.postDelayed(new StartUpSlideOutRunnable(this, child), (root.getChildCount() - i - 1) * 30);
                // This finish step is posted once for each animated child, each time at a fixed
                // 180 ms.
                handler.postDelayed(new StartUpFinishRunnable(this), 180L);
            }
        }
    }


    public void onClick(View v)
    {
        if (v.getId() == R.id.love_btn)
        {
            // The two action buttons start their target screen before the panel slides out.
            startActivity(new Intent(this, PublishStoryActivity.class));
            hideChildrenAnimated((ViewGroup) bgView);
        }
        else if (v.getId() == R.id.agreement_btn)
        {
            startActivity(new Intent(this, TargetInfoActivity.class));
            hideChildrenAnimated((ViewGroup) bgView);
        }
        else if (v.getId() == R.id.start_bg)
            hideChildrenAnimated((ViewGroup) bgView);
        else if (v.getId() == R.id.close_btn)
            hideChildrenAnimated((ViewGroup) bgView);
    }


    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_up_activity);

        findViewById(R.id.love_btn).setOnClickListener(this);
        findViewById(R.id.agreement_btn).setOnClickListener(this);
        findViewById(R.id.start_bg).setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);

        bgView = findViewById(R.id.start_bg);

        handler.postDelayed(new StartUpLayoutRunnable(this), 200L);
    }


    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            hideChildrenAnimated((ViewGroup) bgView);

            // Returning true consumes the back key, so the slide-out runs instead of the default
            // finish.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    protected void onResume()
    {
        super.onResume();
    }

}
