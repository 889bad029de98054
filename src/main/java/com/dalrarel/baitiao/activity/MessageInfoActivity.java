/*
 * Shows one notice. onCreate reads the id extra, inflates the layout and finds the back button and
 * two text views, then posts the id with the common parameters to the notice endpoint. The result
 * callback parses the returned JSON into a Message and fills the title and content views. Those
 * views must already be found, so initViews has to run before initData.
 */
package com.dalrarel.baitiao.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.entity.Message;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class MessageInfoActivity extends Activity implements View.OnClickListener {

    private TextView mTitleTextView;
    private TextView contentTextView;
    private Intent intent;
    private String id;
    private String URL_NOTICE_INFO = String.format("%sapi-message-notice", AppConstants.BASE_URL);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        // Read before the request is built; with no id extra the value is null and goes into the
        // parameters as it is.
        id = intent.getStringExtra("id");
        setContentView(R.layout.message_info_activity);
        initViews();
        initData();
    }

    private void initViews() {
        findViewById(R.id.message_info_back).setOnClickListener(this);
        mTitleTextView = (TextView) findViewById(R.id.message_info_title);
        contentTextView = (TextView) findViewById(R.id.message_info_context);
    }

    /** Asks for the notice of this id and shows its title and text. */
    private void initData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        AppUtils.addCommonParams(params, URL_NOTICE_INFO);
        new JsonResponseHandler(this).post(new ResultCallback() {
            @Override
            public void displayResult(int code, String data) {
                Message notice = JSON.parseObject(data, Message.class);
                mTitleTextView.setText(notice.getTitle());
                contentTextView.setText(notice.getContent());
            }
        }, URL_NOTICE_INFO, params);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener; any other id matches no case and
        // does nothing.
        switch (v.getId()) {
            case R.id.message_info_back:
                finish();
                break;
        }
    }
}
