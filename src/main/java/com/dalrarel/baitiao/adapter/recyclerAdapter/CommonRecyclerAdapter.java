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
 * A RecyclerView adapter over a List whose rows all come from one layout. A subclass binds each
 * row either in convert (holder and item) or in itemBindDatas (holder, typed item and position).
 * Taps on a row go to the ItemClickListener or the typed OnItemClickListener.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {
    protected final Context context;
    protected final int layoutId;
    protected List<T> datas;
    private ItemClickListener itemClickListener;
    private OnItemClickListener<T> onItemClickListener;
    private RecyclerView recyclerView;

    public CommonRecyclerAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * Binds item to the row; the row is left as inflated unless a subclass binds it.
     */
    public void convert(CommonViewHolder holder, Object item) {
    }

    /**
     * Binds item at position to the row; the row is left as inflated unless a subclass binds it.
     */
    protected void itemBindDatas(BaseAdapterHelper holder, T item, int position) {
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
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
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
        return new BaseAdapterHelper(context, itemView, parent, viewType);
    }

    @Override
    public void onBindViewHolder(final BaseAdapterHelper holder, int position) {
        holder.setViewType(getItemViewType(position));
        T item = datas.get(position);
        convert(holder, item);
        itemBindDatas(holder, item, position);
        View itemView = holder.getItemView();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(recyclerView, v, datas.get(pos), pos);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(CommonRecyclerAdapter.this, datas.get(pos), pos);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return false;
                }
                boolean handled = false;
                if (itemClickListener != null) {
                    handled = itemClickListener.onItemLongClick(recyclerView, v, datas.get(pos), pos);
                }
                if (onItemClickListener != null) {
                    handled |= onItemClickListener.onItemLongClick(CommonRecyclerAdapter.this, datas.get(pos), pos);
                }
                return handled;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(CommonRecyclerAdapter<T> adapter, T item, int position);

        boolean onItemLongClick(CommonRecyclerAdapter<T> adapter, T item, int position);
    }
}
