/*
 * Handles the server reply to a withdrawal made from the trade-password screen. On success it
 * records an analytics event, shows a toast, and opens the success screen with the amount. It also
 * flags the wallet views to refresh and closes the withdraw and password screens. A failure with
 * code "-8" shows the server message in an OK-only dialog that closes the screen. Any other
 * failure shows a fixed wrong-password dialog offering retry or forgot-password.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.analytics.event.PageAnalytics;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.view.MyWalletFragment;

class WithdrawResultCallback implements ResultCallback {
    final TradeInputPassActivity activity;

    WithdrawResultCallback(TradeInputPassActivity activity) {
        this.activity = activity;
    }


    @Override
    public void displayResult(int code, String resp) {
        // The fastjson parse is not wrapped in a try block; a malformed reply throws out of
        // displayResult.
        JSONObject tData = JSONObject.parseObject(resp);
        String tState = tData.getString("state");

        if ("success".equals(tState)) {
            PageAnalytics.onEvent(this.activity, "withdrawCashSuccess");
            Toast.makeText(this.activity, "提现成功", Toast.LENGTH_SHORT).show();
            Intent model = new Intent(this.activity, WithdrawsSuccessActivity.class);
            // The amount typed earlier on the password screen is passed on, so the success screen
            // can display it.
            model.putExtra("amount", this.activity.amount);
            this.activity.startActivity(model);
            // Both refresh paths are set: the static flag for the wallet fragment and
            // setNeedsUpdate on any live wallet activity instance.
            MyWalletFragment.setUpdateFlag(true);
            if (WithdrawsCashActivity.getInstance() != null) {
                WithdrawsCashActivity.getInstance().finish();
            }
            if (MyWalletActivity.getInstance() != null) {
                MyWalletActivity.getInstance().setNeedsUpdate(true);
            }
            this.activity.finish();

        } else {
            String message = tData.getString("message");
            // The reply's own code field is read into code2 so it does not shadow the callback's
            // int code parameter.
            String code2 = tData.getString("code");
            // "-8" is handled as a case where retrying will not help: its dialog has only OK, and
            // that button finishes the screen.
            if ("-8".equals(code2)) {
                PromptDialog dia = new PromptDialog(this.activity, "");
                dia.show();
                dia.setOkText("确定");
                dia.styleOkOnly();
                dia.setContent(message);
                dia.setListener(new WithdrawSuccessDialogCallback(this));
            } else {
                PromptDialog dia = new PromptDialog(this.activity, "");
                dia.show();
                dia.setCancelText("重试");
                dia.setOkText("忘记密码");
                // Any other failure code shows this fixed text instead of the server message and
                // offers password recovery through WithdrawPassDialogCallback.
                dia.setContent("支付密码错误，请重试");
                dia.setListener(new WithdrawPassDialogCallback(this));
            }

        }

    }
}
