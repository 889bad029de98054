package com.dalrarel.baitiao.adapter.shopping;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.ShoppingMore;
import com.dalrarel.baitiao.fragment.shopping.ShoppingVipListFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * The products of one special section: photo, name, "包邮" and the instalment ("￥per x n期").
 * A tap on a row goes to the ShoppingItemActionListener; the buy text asks a guest to log in.
 */
public class ShoppingVipListAdapter extends RecyclerView.Adapter<ShoppingVipListAdapter.ViewHolder> {
    final ShoppingVipListFragment fragment;
    private final List<ShoppingMore> goods;
    /** The section id the products belong to. */
    private final String sectionId;
    ShoppingItemActionListener itemClickListener;
    private final LayoutInflater inflater;

    /**
     * The fragment must be attached, because the inflater comes from its activity. The list is
     * kept by reference, so the fragment's later changes show after a notify call.
     */
    public ShoppingVipListAdapter(ShoppingVipListFragment fragment, List<ShoppingMore> goods, String sectionId) {
        this.fragment = fragment;
        this.goods = goods;
        this.sectionId = sectionId;
        inflater = LayoutInflater.from(fragment.getActivity());
    }

    public void setOnItemClickListener(ShoppingItemActionListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_search_goods_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShoppingMore item = goods.get(position);
        if (itemClickListener != null) {
            holder.view.setOnClickListener(new ViewHolderClickListener(this, holder, position));
        }
        if (item.getPhoto() != null) {
            holder.photo.setImageURI(Uri.parse(item.getPhoto()));
        } else {
            holder.photo.setImageURI((Uri) null);
        }
        holder.name.setText(item.getName());
        holder.oldPrice.setVisibility(View.GONE);
        holder.carriage.setText("包邮");
        holder.newPrice.setText(String.format("￥%s x%s期", item.getFenqi_per(), item.getFenqi_num()));
        holder.pay.setOnClickListener(new LoginClickListener(this));
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final View view;
        final SimpleDraweeView photo;
        final TextView name;
        final TextView oldPrice;
        final TextView carriage;
        final TextView newPrice;
        final TextView pay;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            photo = (SimpleDraweeView) itemView.findViewById(R.id.iv_head_person);
            name = (TextView) itemView.findViewById(R.id.tv_goods_name_search_result);
            oldPrice = (TextView) itemView.findViewById(R.id.tv_goods_old_price_search_result);
            carriage = (TextView) itemView.findViewById(R.id.tv_carriage_search_result);
            newPrice = (TextView) itemView.findViewById(R.id.tv_goods_new_price_search_result);
            pay = (TextView) itemView.findViewById(R.id.tv_immediately_pay_search_result);
        }
    }
}
