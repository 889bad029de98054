/*
 * Shows errors from the current-period repayment request of ShoppingFenqiRepayment. One exact
 * message shows the empty view, but only while tvThisPay is selected; any other message opens a
 * prompt dialog prefixed with "近期还款error:".
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.view.View;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class RepaymentErrorCallback implements ErrorMessageCallback {
    final ShoppingFenqiRepayment repayment;

    RepaymentErrorCallback(ShoppingFenqiRepayment repayment) {
        this.repayment = repayment;
    }

    @Override
    public void showError(String message) {
        // 显示为空view
        if (message.equals("客户ID不能为空")) {
            if (repayment.tvThisPay.isSelected()) {
                repayment.noDataView.setVisibility(View.VISIBLE);
            }
        } else {
            PromptDialog pd = new PromptDialog(repayment, "提示");
            pd.show();
            pd.setContent("近期还款error:" + message);
        }
    }
}
