package com.dalrarel.baitiao.adapter;

import android.widget.AbsListView;
import android.widget.CheckBox;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.base.BaseListAdapter;
import com.dalrarel.baitiao.adapter.base.ItemViewHolder;
import com.dalrarel.baitiao.entity.LicaiEntity.FinancingEntity;

import java.util.List;

/**
 * The further financing products below the three cards: name, rate and term per row; the row
 * whose entity is marked (istrue) is shown ticked.
 */
public class FinancingListAdapter extends BaseListAdapter<FinancingEntity> {

    public FinancingListAdapter(AbsListView listView, List<FinancingEntity> data) {
        super(listView, data, R.layout.financing_list_item);
    }

    @Override
    public void convert(ItemViewHolder holder, FinancingEntity item, boolean isLast) {
        holder.setText(R.id.financing_name, item.getName());
        holder.setText(R.id.financing_rate, item.getRate() + "%");
        // Type "4" has no fixed term, as on the cards.
        holder.setText(R.id.financing_day, "4".equals(item.getType()) ? "活期" : item.getDay() + "天");
        CheckBox check = holder.getView(R.id.financing_check);
        check.setChecked(item.isIstrue());
    }
}
