/*
 * Reads the raw feedback reply as JSON. A state of "success" thanks the user with a toast and
 * finishes the form. Any other state leaves the form open and shows the reply's message in a
 * prompt.
 */
package com.dalrarel.baitiao.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ResultCallback;

/**
 * Accepted feedback thanks the user and closes the form; a refusal shows the server's message.
 */
class SuggestResultCallback implements ResultCallback {
    final SuggestActivity activity;

    SuggestResultCallback(SuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int code, String resp) {
        JSONObject json = JSONObject.parseObject(resp);
        // With the constant first, a reply with no state counts as a refusal rather than throwing.
        if ("success".equals(json.getString("state"))) {
            Toast.makeText(activity, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            PromptDialog dialog = new PromptDialog(activity, "提示");
            dialog.show();
            dialog.setContent(json.getString("message"));
        }
    }
}
