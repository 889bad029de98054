/*
 * Handles the pay-password reply: on success it stores is_set_pay_password as "1" and shows an
 * OK-only dialog whose listener closes the screens when confirmed; any other state shows the
 * server message in a prompt dialog.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.PreferenceUtils;

class ModifyPasswordSuccessCallback implements ResultCallback
{
    final SetPasswordActivity activity;

    ModifyPasswordSuccessCallback(SetPasswordActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void displayResult(int responseCode, String response)
    {
        JSONObject jObj = JSONObject.parseObject(response);
        String state = jObj.getString("state");
        if ("success".equals(state))
        {
            PreferenceUtils.putString(activity, "is_set_pay_password", "1");
            PromptDialog dialog = new PromptDialog(
                    activity, "");
            dialog.show();
            dialog.styleOkOnly();
            dialog.setContent("密码修改成功！");
            // Closing is deferred to the dialog's OK action; the listener receives this callback
            // so it can reach the activity to finish.
            dialog.setListener(new ModifyPasswordDialogListener(this));
        }
        else
        {
            String message = jObj.getString("message");
            PromptDialog dialog = new PromptDialog(
                    activity, "提示");
            dialog.show();
            dialog.setContent(message);
        }
    }
}
