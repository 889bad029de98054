package com.dalrarel.baitiao.adapter.shopping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.ShoppingFenqiRepaymentEntity.DataEntity.Data2Entity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The instalments already billed, one row each with a box to pick it for repayment. The pick is
 * kept on the entity (itemCheck); after every change the sum of the picked amounts goes to the
 * OnItemSelectListener.
 */
public class ThisPeriodAdapter extends RecyclerView.Adapter<ThisPeriodAdapter.ViewHolder> {
    protected final Context context;
    private final int layoutId;
    protected final List<Data2Entity> items;
    private OnItemSelectListener onItemSelectListener;

    public ThisPeriodAdapter(Context context, int layoutId, List<Data2Entity> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    /**
     * Picks (checked true) or drops every row, unless keepFlags is true, in which case the rows
     * keep the picks their entities already carry; then reports the new sum and redraws.
     */
    public void SelectAll(boolean keepFlags, boolean checked) {
        if (!keepFlags) {
            for (Data2Entity item : items) {
                item.setItemCheck(checked);
            }
        }
        reportTotal();
        notifyDataSetChanged();
    }

    /**
     * The rows picked now, in list order.
     */
    public List<Data2Entity> getSelectedItems() {
        List<Data2Entity> selected = new ArrayList<Data2Entity>();
        for (Data2Entity item : items) {
            if (item.getItemCheck()) {
                selected.add(item);
            }
        }
        return selected;
    }

    private void reportTotal() {
        double total = 0;
        for (Data2Entity item : getSelectedItems()) {
            if (!TextUtils.isEmpty(item.getAmount())) {
                total += Double.parseDouble(item.getAmount());
            }
        }
        if (onItemSelectListener != null) {
            onItemSelectListener.onItemPriceCount(total);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Data2Entity item = items.get(position);
        holder.checkBox.setChecked(item.getItemCheck());
        holder.amountText.setText(String.format("￥%s", item.getAmount()));
        holder.nameText.setText(item.getProdname());
        holder.periodText.setText(String.format("第%s期", item.getPeriod()));
        holder.dateText.setText(dateText(item));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setItemCheck(holder.checkBox.isChecked());
                reportTotal();
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelectListener(holder.amountText, holder.checkBox);
                }
            }
        });
    }

    /**
     * The due date, written yyyy-MM-dd whether the server sent a date or epoch milliseconds.
     */
    protected String dateText(Data2Entity item) {
        return formatDate(item.getReceiptdate());
    }

    static String formatDate(String date) {
        if (TextUtils.isEmpty(date) || date.contains("-")) {
            return date;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Long.parseLong(date));
        } catch (NumberFormatException e) {
            return date;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView amountText;
        final TextView dateText;
        final TextView nameText;
        final TextView periodText;

        ViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_select_this);
            amountText = (TextView) itemView.findViewById(R.id.tv_amount_this);
            dateText = (TextView) itemView.findViewById(R.id.tv_date_this);
            nameText = (TextView) itemView.findViewById(R.id.tv_name_this);
            periodText = (TextView) itemView.findViewById(R.id.tv_period_this);
        }
    }

    public interface OnItemSelectListener {
        /**
         * A row's box was ticked or cleared; tv is the row's amount and cb its box.
         */
        void onItemSelectListener(TextView tv, CheckBox cb);

        /**
         * The sum of the amounts picked now.
         */
        void onItemPriceCount(double amount);
    }
}
