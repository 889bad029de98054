package com.dalrarel.baitiao.adapter.shopping;

import com.dalrarel.baitiao.entity.ShoppingFenqiRepaymentEntity.DataEntity.Data2Entity;

import java.util.List;

/**
 * Hears the picks among the billed instalments: the new total with whether every row is picked,
 * and the picked entities.
 */
public interface RepaymentListener {
    void onTotalChanged(double total, boolean allSelected);

    void onDataChanged(List<Data2Entity> selected);
}
