/*
 * Lists the goods of one order inside a CommodityOrderAdapter row, showing each item's name,
 * thumbnail, price string and quantity. A new instance is made on every parent bind with that
 * order's item list. Rows are recycled through a GoodsItemViewHolder stored in the view tag, so
 * views are looked up by id only at first inflation.
 */
package com.dalrarel.baitiao.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import shopping.bean.GoodsList;

public class GoodsItemAdapter extends BaseAdapter {
    private List<GoodsList.ItemsEntity> items;
    private Context context;
    /**
     * getView's ViewGroup parameter shadows this field, so inside getView the name parent means
     * the hosting list, not the order adapter.
     */
    final CommodityOrderAdapter parent;

    public GoodsItemAdapter(CommodityOrderAdapter parent, Context context, List<GoodsList.ItemsEntity> items) {
        this.parent = parent;
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GoodsItemViewHolder goodsItemViewHolder;
        if (convertView == null) {
            goodsItemViewHolder = new GoodsItemViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xiaceng, null);
            goodsItemViewHolder.infoText = (TextView) convertView.findViewById(R.id.tv_goods_info_order_confirmation);
            goodsItemViewHolder.pictureView = (SimpleDraweeView) convertView.findViewById(R.id.sdv_goods_picture_order_confirmation);
            goodsItemViewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_goods_price_order_confirmation);
            goodsItemViewHolder.quantityText = (TextView) convertView.findViewById(R.id.tv_purchase_number_order_confirmation);
            convertView.setTag(goodsItemViewHolder);
        } else {
            goodsItemViewHolder = (GoodsItemViewHolder) convertView.getTag();
        }
        final GoodsList.ItemsEntity item = items.get(position);
        goodsItemViewHolder.infoText.setText(item.getName());
        // The thumbnail string is parsed to a Uri and loaded by Fresco; a null thumb makes
        // Uri.parse throw.
        goodsItemViewHolder.pictureView.setImageURI(Uri.parse(item.getThumb()));
        // The price is shown exactly as the item's string, with no formatting.
        goodsItemViewHolder.priceText.setText(item.getPrice());
        // Concatenating with an empty string turns the numeric quantity into text, because a bare
        // number passed to setText could be taken as a string resource id.
        goodsItemViewHolder.quantityText.setText("" + item.getQuantity());


        return convertView;
    }
}
