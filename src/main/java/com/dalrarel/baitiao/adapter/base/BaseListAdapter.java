package com.dalrarel.baitiao.adapter.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a List: every row is inflated from one layout and handed with its item to
 * convert. Subclasses bind the row there.
 */
public class BaseListAdapter<T> extends BaseAdapter {
    protected final AbsListView listView;
    protected List<T> data;
    protected final int itemLayoutId;

    public BaseListAdapter(AbsListView listView, List<T> data, int itemLayoutId) {
        this.listView = listView;
        this.data = data == null ? new ArrayList<T>() : data;
        this.itemLayoutId = itemLayoutId;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = ItemViewHolder.get(convertView, parent, itemLayoutId, position);
        convert(holder, getItem(position), position == getCount() - 1);
        return holder.getConvertView();
    }

    /**
     * Binds item to the row; isLast tells whether it is the list's last row. Rows are left as
     * inflated unless a subclass binds them.
     */
    public void convert(ItemViewHolder holder, T item, boolean isLast) {
    }
}
