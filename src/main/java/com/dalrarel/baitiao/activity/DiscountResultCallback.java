/*
 * Handles the result of an exchange request from GetDiscountActivity, using org.json. A state of
 * success shows an OK-only 兑换成功 dialog whose listener reloads DiscountActivity and closes the
 * screen. Any other state shows the server's message with a listener that does nothing. Malformed
 * JSON, or a missing state or message key, closes the activity instead.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.dialog.PromptDialog;

import org.json.JSONException;
import org.json.JSONObject;

class DiscountResultCallback implements ResultCallback {
    /**
     * Package-visible so that DiscountSuccessDialogListener can finish the activity through this
     * callback.
     */
    final GetDiscountActivity activity;

    DiscountResultCallback(GetDiscountActivity getDiscountActivity) {
        activity = getDiscountActivity;
    }

    @Override
    public void displayResult(int requestCode, String result) {
        try {
            System.out.println("----data" + result);
            JSONObject jsonObject = new JSONObject(result);
            String state = jsonObject.getString("state");
            if ("success".equals(state)) {
                // 兑换成功
                final PromptDialog promptDialog = new PromptDialog(activity, "");
                promptDialog.show();
                promptDialog.setContent("兑换成功");
                promptDialog.showOkOnly();
                // Passing this lets the listener reach the activity through the owner field.
                promptDialog.setListener(new DiscountSuccessDialogListener(this));
            } else {
                // 兑换失败
                JSONObject object = new JSONObject(result);
                String message = object.getString("message");

                final PromptDialog promptDialog = new PromptDialog(activity, "");
                promptDialog.show();
                promptDialog.setContent(message);
                promptDialog.showOkOnly();
                promptDialog.setListener(new DiscountFailDialogListener(this));
            }
        } catch (JSONException e) {
            activity.finish();
            e.printStackTrace();
        }
    }
}
