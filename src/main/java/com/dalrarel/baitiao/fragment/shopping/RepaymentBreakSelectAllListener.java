/*
 * Applies the break-period select-all checkbox of ShoppingFenqiRepayment. Each shown entry takes
 * the checkbox state, and breakChecked is set. The total of checked amounts is rebuilt and shown
 * with two decimals, and the shown entries are stored as JSON in selectedRefundData.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.view.View;

import com.dalrarel.baitiao.entity.ShoppingFenqiRepaymentEntity.DataEntity.Data2Entity;

import shopping.util.GsonUtils;

class RepaymentBreakSelectAllListener implements View.OnClickListener {
    final ShoppingFenqiRepayment repayment;

    RepaymentBreakSelectAllListener(ShoppingFenqiRepayment repayment) {
        this.repayment = repayment;
    }

    @Override
    public void onClick(View v) {
        boolean itemCheck = repayment.cbAllselectBreak.isChecked();
        for (Data2Entity each : repayment.breakPeriodShown) {
            each.setItemCheck(itemCheck);
        }
        repayment.breakChecked = true;
        repayment.breakAdapter.notifyDataSetChanged();

        // The total is rebuilt from zero over the shown entries, and each amount is parsed with
        // Double.valueOf. For example, checked amounts 100.5 and 20 give 120.5, which is displayed
        // as ￥120.50元.
        repayment.breakTotal = 0.0;
        for (Data2Entity each : repayment.breakPeriodShown) {
            if (each.getItemCheck()) {
                repayment.breakTotal += Double.valueOf(each.getAmount());
            }
        }
        // The whole shown list is serialised, not only the checked entries. An empty list leaves
        // selectedRefundData as it was.
        if (repayment.breakPeriodShown != null && repayment.breakPeriodShown.size() > 0) {
            repayment.selectedRefundData = GsonUtils.getGson().toJson(repayment.breakPeriodShown);
        }

        String totalString = String.format("%.2f", repayment.breakTotal);
        repayment.tvBreakAllPay.setText(String.format("￥%s元", totalString));
    }
}
