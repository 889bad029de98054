package com.dalrarel.baitiao.adapter.shopping;

import com.dalrarel.baitiao.entity.ShoppingFenqiRepaymentEntity.DataEntity.Data2Entity;

import java.util.List;

/**
 * Hears the picks among the overdue and coming instalments: the new total with whether every row
 * is picked, and the picked entities.
 */
public interface RepaymentSelectListener {
    void onBreakAmountChanged(double amount, boolean allChecked);

    void onItemsSaved(List<Data2Entity> selected);
}
