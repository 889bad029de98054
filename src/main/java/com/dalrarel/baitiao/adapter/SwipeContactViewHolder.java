/*
 * Holds the title, swipe root and delete button of one contact row, looked up once when
 * SwipeContactAdapter inflates the row. The fields are public because bindContact sets them on
 * every bind, since RecyclerView reuses holders across positions.
 */
package com.dalrarel.baitiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.view.weight.SwipeItemLayout;

public class SwipeContactViewHolder extends RecyclerView.ViewHolder {
    final SwipeContactAdapter adapter;

    public TextView titleText;

    public SwipeItemLayout swipeLayout;

    public TextView deleteButton;

    public SwipeContactViewHolder(SwipeContactAdapter swipeContactAdapter, View itemView) {
        super(itemView);
        this.adapter = swipeContactAdapter;

        titleText = (TextView) itemView.findViewById(R.id.item_contact_title);

        swipeLayout = (SwipeItemLayout) itemView.findViewById(R.id.item_contact_swipe_root);


        deleteButton = (TextView) itemView.findViewById(R.id.item_contact_delete);
    }
}
