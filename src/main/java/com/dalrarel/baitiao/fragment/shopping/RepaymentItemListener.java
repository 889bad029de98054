/*
 * Receives selection changes for break-period items of ShoppingFenqiRepayment. It stores and shows
 * the total the caller has already summed, clears breakChecked when any entry is checked and syncs
 * the select-all checkbox. It also keeps saved item lists as JSON in selectedRefundData.
 */
package com.dalrarel.baitiao.fragment.shopping;

import com.dalrarel.baitiao.adapter.shopping.RepaymentSelectListener;
import com.dalrarel.baitiao.entity.ShoppingFenqiRepaymentEntity.DataEntity.Data2Entity;

import java.util.List;

import shopping.util.GsonUtils;

class RepaymentItemListener implements RepaymentSelectListener {
    final ShoppingFenqiRepayment repayment;

    RepaymentItemListener(ShoppingFenqiRepayment repayment) {
        this.repayment = repayment;
    }

    @Override
    public void onBreakAmountChanged(double amount, boolean allChecked) {
        // The amount arrives already summed and is not recomputed from breakPeriodShown. It is
        // formatted with two decimals, so 35.5 shows as ￥35.50元.
        repayment.breakTotal = amount;
        String totalString = String.format("%.2f", amount);
        repayment.tvBreakAllPay.setText(String.format("￥%s元", totalString));

        // breakChecked is cleared whenever at least one shown entry is checked. For example, three
        // entries with one checked give unCheckCnt 2, which differs from 3, so the flag becomes
        // false.
        int unCheckCnt = 0;
        for (Data2Entity data2Entity : repayment.breakPeriodShown) {
            if (!data2Entity.getItemCheck()) {
                unCheckCnt++;
            }
        }
        if (unCheckCnt != repayment.breakPeriodShown.size()) {
            repayment.breakChecked = false;
        }


        repayment.cbAllselectBreak.setChecked(allChecked);
    }

    @Override
    public void onItemsSaved(List<Data2Entity> list) {
        // A null or empty list keeps the previous selectedRefundData.
        if (list != null && list.size() > 0) {
            repayment.selectedRefundData = GsonUtils.getGson().toJson(list);
        }
    }
}
