package com.dalrarel.baitiao.adapter.recyclerAdapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Taps on the rows of a CommonRecyclerAdapter: the RecyclerView, the row, its item and position.
 */
public interface ItemClickListener {
    void onItemClick(ViewGroup parent, View view, Object data, int position);

    boolean onItemLongClick(ViewGroup parent, View view, Object data, int position);
}
