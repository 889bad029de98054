/*
 * Takes the raw reply body Volley hands over, logs it, parses it as a JSON object and branches on
 * its state field; a body that is not JSON shows a fixed failure toast instead.
 */
package com.dalrarel.baitiao.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.dalrarel.baitiao.util.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the story reply: "success" closes the editor, anything else shows the server's message and
 * keeps the text for another try.
 */
class PublishStoryResponseListener implements Response.Listener<String> {
    final PublishStoryActivity activity;

    PublishStoryResponseListener(PublishStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        AppLog.logInfo("-----response" + response);
        try {
            JSONObject json = new JSONObject(response);
            // optString gives an empty string for a missing state, which counts as failure; a
            // missing message likewise toasts an empty text.
            if ("success".equals(json.optString("state"))) {
                Toast.makeText(activity, "发布成功", Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "发布失败", Toast.LENGTH_SHORT).show();
        }
    }
}
