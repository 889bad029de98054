package com.dalrarel.baitiao.adapter.recyclerAdapter;

/**
 * Tells a RecyclerSingleItemAdapter the view type of each item and the layout of each view type.
 */
public interface RecyclerItemListener {
    int getLayoutId(int viewType);

    int getItemViewType(int position, Object item);
}
