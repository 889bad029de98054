package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.MainActivity;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.dalrarel.baitiao.view.TargetMainFragment;

/**
 * Reads the raw target-add reply. On success the target lists are told to reload and the form
 * closes; otherwise the message is shown and the button can be tapped again.
 */
class TargetSubmitResultCallback implements ResultCallback {
    final TargetInfoActivity activity;

    TargetSubmitResultCallback(TargetInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayResult(int responseCode, String response) {
        JSONObject json = JSONObject.parseObject(response);
        if ("success".equals(json.getString("state"))) {
            TargetMainFragment.updateFlag = true;
            MainActivity.showTargetOnResume = true;
            ToastUtils2.showToast("约定已提交");
            activity.finish();
        } else {
            activity.nextButton.setEnabled(true);
            PromptDialog dialog = new PromptDialog(activity, "提示");
            dialog.show();
            dialog.setContent(json.getString("message"));
        }
    }
}
