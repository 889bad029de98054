/*
 * A feedback screen. The back button closes it, and the submit button sends the trimmed text to
 * the feedback endpoint after a local check. SuggestResultCallback receives the reply; on success
 * it closes the screen, otherwise the form stays open with its text.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Feedback form reached from the settings screen (signed-in users only): one text field posted to
 * the server.
 */
public class SuggestActivity extends BaseActivity implements View.OnClickListener {

    private EditText contentEdit;
    /**
     * The same URL is both the post target and the argument to addCommonParams, so the two cannot
     * drift apart.
     */
    private final String feedbackUrl = String.format("%sapi-feedback-add", AppConstants.BASE_URL);

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        } else if (v.getId() == R.id.submit_btn) {
            // The text is trimmed before both the check and the post, so surrounding spaces never
            // reach the server.
            String content = contentEdit.getText().toString().trim();
            if (!AppUtils.isValidValue(content)) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                // Nothing is sent when the check fails, and the field keeps what was typed.
                return;
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("content", content);
            AppUtils.addCommonParams(params, feedbackUrl);
            new JsonResponseHandler(this, false).post(new SuggestResultCallback(this), feedbackUrl, params);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suggest_activity);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.submit_btn).setOnClickListener(this);
        contentEdit = (EditText) findViewById(R.id.suggest_content);
    }
}
