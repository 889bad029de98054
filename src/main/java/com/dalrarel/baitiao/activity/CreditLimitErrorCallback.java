/*
 * Error callback for FeqieduActivity's credit limit request. The exact message 客户id不能为空 is not
 * shown as an error; instead the balance label reads a limit of 0. Every other message appears in
 * a 提示 prompt dialog.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.dialog.PromptDialog;

class CreditLimitErrorCallback implements ErrorMessageCallback {
    private final FeqieduActivity activity;

    CreditLimitErrorCallback(FeqieduActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(String error_msg) {
        if (error_msg.equals("客户id不能为空")) {
            activity.txFen.setText(String.format("可消费额度：%s元", "0"));
        } else {
            PromptDialog create_payment_dialog = new PromptDialog(activity, "提示");
            create_payment_dialog.show();
            create_payment_dialog.setContent(error_msg);
        }
    }
}
