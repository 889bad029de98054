/*
 * Mirrors selection events from the repayment list adapter onto the repayment screen. The running
 * total goes into thisTotal and the price label, and the select-all checkbox follows the adapter's
 * flag. The chosen rows are stored in selectedRefundData as a Gson JSON string.
 */
package com.dalrarel.baitiao.fragment.shopping;

import com.dalrarel.baitiao.adapter.shopping.RepaymentListener;
import com.dalrarel.baitiao.entity.ShoppingFenqiRepaymentEntity.DataEntity.Data2Entity;

import java.util.List;

import shopping.util.GsonUtils;

class RepaymentSelectionListener implements RepaymentListener {
    final ShoppingFenqiRepayment fragment;

    RepaymentSelectionListener(ShoppingFenqiRepayment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onTotalChanged(double total, boolean allSelected) {
        this.fragment.thisTotal = total;
        // Rounds to two decimals before wrapping, so a total of 12.5 becomes "12.50" and the label
        // reads "￥12.50元".
        String sbTotal = String.format("%.2f", new Object[]{Double.valueOf(total)});
        this.fragment.tvThisAllPay.setText(String.format("￥%s元", new Object[]{sbTotal}));
        int unSelected = 0;
        for (Data2Entity item : this.fragment.thisPeriodShown) {
            if (!item.getItemCheck())
                unSelected++;
        }
        // thisChecked is cleared whenever at least one shown row is checked. If every row is
        // unchecked, or the list is empty, it keeps its previous value.
        if (unSelected != this.fragment.thisPeriodShown.size())
            this.fragment.thisChecked = false;
        this.fragment.cbAllselectThis.setChecked(allSelected);
    }


    @Override
    public void onDataChanged(List<Data2Entity> data2Entities) {
        // A null or empty list leaves the previously stored JSON in place instead of clearing it.
        if (!(data2Entities == null || data2Entities.size() <= 0))
            this.fragment.selectedRefundData = GsonUtils.getGson().toJson(data2Entities);
    }
}
