package com.dalrarel.baitiao.adapter.recyclerAdapter;

import android.content.Context;

import java.util.List;

/**
 * A CommonRecyclerAdapter whose rows may use different layouts: the RecyclerItemListener gives
 * each item's view type and each view type's layout.
 */
public abstract class RecyclerSingleItemAdapter extends CommonRecyclerAdapter<Object> {
    private final RecyclerItemListener itemListener;

    public RecyclerSingleItemAdapter(Context context, List datas, RecyclerItemListener itemListener) {
        super(context, 0, datas);
        this.itemListener = itemListener;
    }

    @Override
    public int getItemViewType(int position) {
        return itemListener.getItemViewType(position, datas.get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return itemListener.getLayoutId(viewType);
    }
}
