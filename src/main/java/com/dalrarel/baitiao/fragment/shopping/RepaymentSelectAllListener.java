/*
 * Applies the current-period select-all checkbox of ShoppingFenqiRepayment. Each shown entry takes
 * the checkbox state, thisChecked is set, and the adapter is refreshed. The sum of checked amounts
 * is then rebuilt and shown with two decimals, and all shown entries are stored as JSON in
 * selectedRefundData.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.view.View;

import com.dalrarel.baitiao.entity.ShoppingFenqiRepaymentEntity.DataEntity.Data2Entity;

import shopping.util.GsonUtils;

class RepaymentSelectAllListener implements View.OnClickListener {
    final ShoppingFenqiRepayment repayment;

    RepaymentSelectAllListener(ShoppingFenqiRepayment repayment) {
        this.repayment = repayment;
    }

    @Override
    public void onClick(View v) {
        boolean itemCheck = repayment.cbAllselectThis.isChecked();
        for (Data2Entity each : repayment.thisPeriodShown) {
            each.setItemCheck(itemCheck);
        }
        repayment.thisChecked = true;
        repayment.thisAdapter.notifyDataSetChanged();

        // The sum starts from zero, so earlier totals never carry over. For example, checked
        // amounts 59.9 and 40.1 give 100.0, which is shown as ￥100.00元.
        repayment.thisTotal = 0.0;
        for (Data2Entity each : repayment.thisPeriodShown) {
            if (each.getItemCheck()) {
                repayment.thisTotal += Double.valueOf(each.getAmount());
            }
        }
        // The shown list is serialised whole, checked or not. An empty list keeps the old
        // selectedRefundData.
        if (repayment.thisPeriodShown != null && repayment.thisPeriodShown.size() > 0) {
            repayment.selectedRefundData = GsonUtils.getGson().toJson(repayment.thisPeriodShown);
        }


        String totalString = String.format("%.2f", repayment.thisTotal);
        repayment.tvThisAllPay.setText(String.format("￥%s元", totalString));
    }
}
