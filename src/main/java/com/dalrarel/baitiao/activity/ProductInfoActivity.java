/*
 * Loads one financing product's detail and builds its screen from it. onCreate reads the
 * financing_id extra, looks up the text views and the circular progress bar, and wires the back
 * button. It then posts the detail request, with success and error handed to separate callback
 * objects that hold this activity. showTabs and startProgressAnimation are package-private and
 * final, so other classes in this package can reach them.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.ProductDetailEntity;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.CircleProgressBar;

import java.util.HashMap;
import java.util.Map;

public class ProductInfoActivity extends FragmentActivity implements View.OnClickListener {


    ProductDetailEntity detail;

    private String financingId;
    /**
     * Resolves to BASE_URL followed by "api-financing-detail" and is built once per instance.
     */
    private final String detailUrl = String.format("%sapi-financing-detail", AppConstants.BASE_URL);

    TextView titleView;
    TextView descView;
    TextView timeView;
    TextView rateView;
    CircleProgressBar progressBar;
    int progressTarget;
    int progress;

    private void loadDetail() {
        Map<String, String> map = new HashMap<>();
        // getStringExtra returns null when the extra is missing, so the key is sent only when the
        // id passes isValidValue rather than posting a null value.
        if (AppUtils.isValidValue(financingId)) {
            map.put("financing_id", financingId);
        }
        AppUtils.addCommonParams(map, detailUrl);
        JsonResponseHandler handler = new JsonResponseHandler(this, new ProductInfoErrorCallback(this));
        handler.post(new ProductDetailCallback(this), detailUrl, map);
    }

    final void showTabs() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        SlidingTabAddFragment df = new SlidingTabAddFragment(5, detail);
        ft.replace(R.id.info_contents, df);
        // commitAllowingStateLoss does not throw if the activity has already saved its state,
        // which a late network response can cause; the replacement may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    final void startProgressAnimation() {
        // The counter is reset before the thread starts, so a repeated call counts again from 0.
        progress = 0;
        progressBar.requestLayout();
        new ProductProgressThread(this).start();
    }

    void sleepBriefly() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

   

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_info_activity);
        Intent intent = getIntent();
        financingId = intent.getStringExtra("financing_id");
        titleView = (TextView) findViewById(R.id.title);
        descView = (TextView) findViewById(R.id.des_text);
        timeView = (TextView) findViewById(R.id.product_time);
        rateView = (TextView) findViewById(R.id.product_rate);
        progressBar = (CircleProgressBar) findViewById(R.id.circleBar);

        findViewById(R.id.back_btn).setOnClickListener(this);
        loadDetail();
    }
}
