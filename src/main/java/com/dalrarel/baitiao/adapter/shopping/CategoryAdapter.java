package com.dalrarel.baitiao.adapter.shopping;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalrarel.baitiao.R;

import java.util.ArrayList;
import java.util.List;

import shopping.bean.Category;

/**
 * The top-level categories in one list. Tapping one checks it and opens its sub-categories (the
 * entries of the full list whose parent is that category) right below it; the opened category is
 * scrolled to the top of the list.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TOP = 0;
    private static final int TYPE_SUB = 1;

    private final LayoutInflater inflater;
    private final List<Category> topCategories;
    private final List<Category> allCategories;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    /** Index in topCategories of the opened category, -1 when none is open. */
    private int openIndex = -1;
    private final List<Category> openChildren = new ArrayList<Category>();

    public CategoryAdapter(Context context, List<Category> topCategories, List<Category> allCategories,
                           RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        this.inflater = LayoutInflater.from(context);
        this.topCategories = topCategories;
        this.allCategories = allCategories;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    /**
     * Opens the children of topCategories[index], or closes them when it is open already.
     */
    void toggle(int index) {
        openChildren.clear();
        if (openIndex == index) {
            openIndex = -1;
        } else {
            openIndex = index;
            String cid = String.valueOf(topCategories.get(index).getCid());
            for (Category category : allCategories) {
                if (cid.equals(category.getParent_id())) {
                    openChildren.add(category);
                }
            }
        }
        notifyDataSetChanged();
        if (openIndex >= 0) {
            final int top = openIndex;
            // Scrolled once the list has laid out the new rows.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    layoutManager.scrollToPositionWithOffset(top, 0);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return topCategories.size() + openChildren.size();
    }

    @Override
    public int getItemViewType(int position) {
        return openIndex >= 0 && position > openIndex && position <= openIndex + openChildren.size()
                ? TYPE_SUB : TYPE_TOP;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_SUB ? R.layout.item_sub_category : R.layout.item_category;
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_SUB) {
            int child = position - openIndex - 1;
            TextView name = (TextView) holder.itemView.findViewById(R.id.tv_sub_category_item);
            name.setText(openChildren.get(child).getName());
            holder.itemView.findViewById(R.id.tv_line)
                    .setVisibility(child == openChildren.size() - 1 ? View.GONE : View.VISIBLE);
            return;
        }
        // Rows after the opened children stand that many places lower than their index.
        final int index = openIndex >= 0 && position > openIndex ? position - openChildren.size() : position;
        RadioButton button = (RadioButton) holder.itemView.findViewById(R.id.rb_category_item);
        button.setText(topCategories.get(index).getName());
        button.setChecked(index == openIndex);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(index);
            }
        });
    }
}
