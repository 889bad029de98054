/*
 * Turns each Goods of a shared list into one grid cell showing photo, name, struck-through old
 * price, a fixed carriage label and the current price. The list is kept by reference, so the
 * owning fragment changes it and then notifies the adapter; nothing here copies or edits it. The
 * click listener is set after construction and may stay null, in which case taps do nothing.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.shopping.ShoppingItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import shopping.bean.Goods;

/**
 * Goods grid of a mall category tab: photo, name, old price struck through, "包邮" and the new
 * price. A tap on a cell, or on its buy text, goes to the item click listener with the position.
 */
class CategoryGoodsAdapter extends RecyclerView.Adapter<CategoryGoodsAdapter.ViewHolder> {

    /**
     * This is the same list object the fragment fills; it may be null, which getItemCount reports
     * as zero items.
     */
    private List<Goods> goodsList;
    private LayoutInflater inflater;
    private ShoppingItemClickListener itemClickListener;

    CategoryGoodsAdapter(Context context, List<Goods> goodsList) {
        this.goodsList = goodsList;
        this.inflater = LayoutInflater.from(context);
    }

    void setOnItemClickListener(ShoppingItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since the RecyclerView adds the cell itself.
        return new ViewHolder(inflater.inflate(R.layout.item_search_goods_result, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Goods goods = goodsList.get(position);
        // A null photo clears the image explicitly, so a recycled cell does not keep the previous
        // item's picture.
        if (goods.getPhoto() != null) {
            holder.ivHeadPerson.setImageURI(Uri.parse(goods.getPhoto()));
        } else {
            holder.ivHeadPerson.setImageURI((Uri) null);
        }
        holder.tvGoodsName.setText(goods.getName());
        holder.tvGoodsOldPrice.setText(goods.getPrice1());
        // The strike flag is ORed into the paint's existing flags, so other flags stay and setting
        // it again on a recycled cell changes nothing.
        holder.tvGoodsOldPrice.getPaint().setFlags(holder.tvGoodsOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvCarriage.setText("包邮");
        holder.tvGoodsNewPrice.setText(goods.getPrice());
        // One listener serves both the whole cell and the buy text, so both report the same
        // position.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after binding still receives clicks.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.tvImmediatelyPay.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivHeadPerson;
        TextView tvGoodsName;
        TextView tvGoodsOldPrice;
        TextView tvCarriage;
        TextView tvGoodsNewPrice;
        TextView tvImmediatelyPay;

        ViewHolder(View itemView) {
            super(itemView);
            ivHeadPerson = (SimpleDraweeView) itemView.findViewById(R.id.iv_head_person);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name_search_result);
            tvGoodsOldPrice = (TextView) itemView.findViewById(R.id.tv_goods_old_price_search_result);
            tvCarriage = (TextView) itemView.findViewById(R.id.tv_carriage_search_result);
            tvGoodsNewPrice = (TextView) itemView.findViewById(R.id.tv_goods_new_price_search_result);
            tvImmediatelyPay = (TextView) itemView.findViewById(R.id.tv_immediately_pay_search_result);
        }
    }
}
