package com.dalrarel.baitiao.adapter.shopping;

import android.content.Context;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.ShoppingFenqiRepaymentEntity.DataEntity.Data2Entity;
import com.dalrarel.baitiao.util.DateUtils;

import java.util.List;

/**
 * The overdue and coming instalments, in the same rows as ThisPeriodAdapter. A row due on or after
 * the server's current time shows its due date; an earlier one shows its days overdue.
 */
public class BreakPeriodAdapter extends ThisPeriodAdapter {
    private final long currentTime;

    public BreakPeriodAdapter(Context context, List<Data2Entity> items, long currentTime) {
        super(context, R.layout.item_shopping_fenqi_repayment_this, items);
        this.currentTime = currentTime;
    }

    @Override
    protected String dateText(Data2Entity item) {
        String receiptDate = item.getReceiptdate();
        if (receiptDate == null || DateUtils.isDateBefore(String.valueOf(currentTime), receiptDate)) {
            return super.dateText(item);
        }
        return String.format("逾期%s天", item.getOverdue_day());
    }
}
