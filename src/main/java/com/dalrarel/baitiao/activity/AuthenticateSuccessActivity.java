/*
 * Confirmation screen that sets its title to "提交成功" and closes when either the back view or the
 * done button is tapped.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;

/**
 * Shown after a proof (house, income) has been submitted. Back and the done button close it.
 */
public class AuthenticateSuccessActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authenticate_success_activity);
        ((TextView) findViewById(R.id.tx_titleName)).setText("提交成功");
        findViewById(R.id.tx_back).setOnClickListener(this);
        findViewById(R.id.btn_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both ids go to the same listener and lead to the same finish.
        if (v.getId() == R.id.tx_back || v.getId() == R.id.btn_done) {
            finish();
        }
    }
}
