package com.dalrarel.baitiao.adapter.recyclerAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.adapter.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a List whose rows all come from one layout. Subclasses bind each row
 * in convert; taps on a row go to the ItemClickListener.
 */
public abstract class CommonRecyclerAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    protected final Context context;
    protected final int layoutId;
    protected List datas;
    private ItemClickListener itemClickListener;
    private RecyclerView recyclerView;

    public CommonRecyclerAdapter(Context context, int layoutId, List datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas == null ? new ArrayList() : datas;
    }

    public abstract void convert(CommonViewHolder holder, Object item);

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The layout of rows of viewType; every row uses the adapter's layout here.
     */
    protected int getLayoutId(int viewType) {
        return layoutId;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
        return new CommonViewHolder(context, itemView, parent, viewType);
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, int position) {
        holder.setViewType(getItemViewType(position));
        convert(holder, datas.get(position));
        View itemView = holder.getItemView();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(recyclerView, v, datas.get(pos), pos);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                return itemClickListener != null && pos != RecyclerView.NO_POSITION
                        && itemClickListener.onItemLongClick(recyclerView, v, datas.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
