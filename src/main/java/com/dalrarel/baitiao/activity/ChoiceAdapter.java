/*
 * List adapter for ChoiceActivity that reads the activity's fields directly. When type is
 * "bankName" the rows come from banks and show a logo and bank name; otherwise they come from
 * names and show plain text. Rows are recycled through a ChoiceViewHolder stored as each view's
 * tag.
 */
package com.dalrarel.baitiao.activity;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

class ChoiceAdapter extends BaseAdapter {
    private Context context;
    final ChoiceActivity activity;

    public ChoiceAdapter(ChoiceActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        // type is read on every call and must pick the same list that getView indexes, or
        // positions run past its end.
        return this.activity.type.equals("bankName") ? this.activity.banks.size() : this.activity.names.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than a list element.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChoiceViewHolder holder;
        // New rows are inflated once with their child views cached in a holder; recycled rows
        // fetch that holder through getTag.
        if (convertView == null) {
            holder = new ChoiceViewHolder(this.activity);
            convertView = LayoutInflater.from(context).inflate(R.layout.choice_item_view, null);
            holder.logoView = (SimpleDraweeView) convertView.findViewById(R.id.left_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.choice_text);
            convertView.setTag(holder);
        } else {
            holder = (ChoiceViewHolder) convertView.getTag();
        }
        if (this.activity.type.equals("bankName")) {
            holder.logoView.setVisibility(View.VISIBLE);
            // A null bank entry leaves the row's text and image as the recycled view had them.
            if (this.activity.banks.get(position) != null) {
                holder.nameView.setText(this.activity.banks.get(position).getBank_name());
                holder.logoView.setImageURI(Uri.parse(this.activity.banks.get(position).getLogo()));
            }
        } else {
            String name = this.activity.names.get(position);
            holder.nameView.setText(name);
        }
        return convertView;
    }
}
