/*
 * Handles the server reply to a savings request from SaveMoneyActivity. It re-enables the start
 * button first, then parses the JSON: success with a non-zero have_financing saves the target id,
 * sets two static refresh flags and opens the product page with the chosen amount; success without
 * a match shows a notice, and a failure state shows the server message in a dialog.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.dalrarel.baitiao.MainActivity;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.view.TargetMainFragment;

import org.json.JSONException;
import org.json.JSONObject;

class FinancingResultCallback implements ResultCallback
{
    final SaveMoneyActivity activity;

    FinancingResultCallback(SaveMoneyActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void displayResult(int responseCode, String response) {
        // Re-enabled before parsing so the button comes back even when the JSON is malformed and
        // the catch below runs.
        activity.startBtn.setEnabled(true);
        try
        {
            JSONObject jObj = new JSONObject(response);
            String state = jObj.getString("state");
            if ("success".equals(state))
            {
                String target_id = jObj.getJSONObject("data").optString(
                        "target_id");
                String havefinancing = jObj.getJSONObject("data").optString(
                        "have_financing");
                // Example: have_financing "2" opens the product page, while "0" or a value failing
                // isValidValue falls to the no-match dialog.
                if (AppUtils.isValidValue(havefinancing)
                        && !"0".equals(havefinancing))
                {
                    // The target id is stored and both static flags are set before the new screen
                    // starts and this one finishes.
                    PreferenceUtils.putString(activity, "target_id", target_id);
                    TargetMainFragment.updateFlag = true;
                    MainActivity.showTargetOnResume = true;
                    Intent intent = new Intent(activity, LicaiActivity.class);
                    intent.putExtra("amount", activity.curValueText.getText()
                            .toString());
                    activity.startActivity(intent);
                    activity.finish();
                }
                else
                {
                    PromptDialog dialog = new PromptDialog(
                            activity, "");
                    dialog.show();
                    dialog.styleOkOnly();
                    dialog.setContent("暂无匹配理财产品！");
                }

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
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
