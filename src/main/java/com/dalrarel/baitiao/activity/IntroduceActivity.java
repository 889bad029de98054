/*
 * Shows the introduction layout and closes the activity when the user taps the background or the
 * next button. setupListeners makes the next button visible and registers this activity as the
 * listener for those two views. Every case in onClick calls finish.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.view.View;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;

/**
 * 引导界面
 */
public class IntroduceActivity extends BaseActivity implements View.OnClickListener{

    private int stepOne = 1;
    private int stepTwo = 2;
    private int stepThree = 3;
    private int stepFour = 1;

    private void setupListeners(){
        // Only introduce_next and intro_bg are registered in this method; the introduce_start and
        // introduce_add cases in onClick run only if those views get this listener from elsewhere.
        findViewById(R.id.introduce_next).setOnClickListener(this);
        findViewById(R.id.introduce_next).setVisibility(View.VISIBLE);
        findViewById(R.id.intro_bg).setOnClickListener(this);
    }


    private void closeActivity(){
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.intro_bg:
                closeActivity();
                break;
            case R.id.introduce_next:
                closeActivity();
                break;
            case R.id.introduce_start:
                closeActivity();
                break;
            case R.id.introduce_add:
                closeActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.introduce_activity);
        // Listeners are attached after setContentView, because findViewById returns nothing before
        // the layout is inflated.
        setupListeners();
    }
}
