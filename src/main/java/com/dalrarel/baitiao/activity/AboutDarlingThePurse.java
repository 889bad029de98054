/*
 * Shows the about layout, closes on the back button, and fills the version line from the
 * application's version name.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.application.QYApplication;

/**
 * About screen reached from the settings screen: the app's name and its version.
 */
public class AboutDarlingThePurse extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        findViewById(R.id.back_btn).setOnClickListener(this);
        TextView versionText = (TextView) findViewById(R.id.version_text);
        // The version name follows the fixed label and a space, so a version name of 2.1 is shown
        // as "版本 2.1".
        versionText.setText(String.format("版本 %s", QYApplication.getInstance().getVersionName()));
    }
}
