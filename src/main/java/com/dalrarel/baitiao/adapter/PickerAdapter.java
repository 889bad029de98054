/*
 * Lists plain strings for a picker dialog. Each row reuses one text view through a tag-held
 * ViewHolder, and the first, last and middle rows get different background selectors.
 */
package com.dalrarel.baitiao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrarel.baitiao.R;

import java.util.ArrayList;

public class PickerAdapter extends BaseAdapter {
    private ArrayList<String> items;
    private Context context;
    
    public PickerAdapter(Context context, ArrayList<String> items) {
        this.items = items;
        this.context = context;
    }
    
    @Override
    public int getCount() {
        // The list must be non-null; an empty list yields no rows.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.__picker_item_dialog, null);
            holder.textView = (TextView)convertView.findViewById(R.id.tv_dialog);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // The background is set on every bind because a recycled view may carry another position's
        // background. With a single item, position 0 is also the last, and the top branch wins.
        if (position == 0)
            holder.textView.setBackgroundResource(R.drawable.__picker_item_dialog_selector_top);
        else if (position == getCount() - 1)
            holder.textView.setBackgroundResource(R.drawable.__picker_item_dialog_selector_bottom);
        else
            holder.textView.setBackgroundResource(R.drawable.__picker_item_dialog_selector);
        holder.textView.setText(items.get(position));

        return convertView;
    }
    
    /**
     * Holds the row's text view so that findViewById runs only when a view is inflated.
     */
    class ViewHolder {
        TextView textView;
    }
}
