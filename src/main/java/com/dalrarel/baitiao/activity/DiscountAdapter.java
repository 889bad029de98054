package com.dalrarel.baitiao.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrarel.baitiao.view.DiscountIistItemView;

/**
 * Rows of the bounty list. It reads the activity's discounts on every call, so the list the
 * result listener puts there is shown after notifyDataSetChanged.
 */
class DiscountAdapter extends BaseAdapter {
    private Context context;
    final DiscountActivity activity;

    public DiscountAdapter(DiscountActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.activity.discounts == null ? 0 : this.activity.discounts.size();
    }

    @Override
    public Object getItem(int position) {
        return this.activity.discounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return new DiscountIistItemView(context, this.activity.discounts.get(position));
    }
}
