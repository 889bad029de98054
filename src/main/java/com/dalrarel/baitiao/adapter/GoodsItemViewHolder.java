/*
 * Holds the four views of one goods row so that GoodsItemAdapter finds them by id only when the
 * row is first inflated.
 */
package com.dalrarel.baitiao.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class GoodsItemViewHolder {
    final GoodsItemAdapter adapter;

    TextView infoText;
    SimpleDraweeView pictureView;
    TextView priceText;
    TextView quantityText;

    GoodsItemViewHolder(GoodsItemAdapter goodsItemAdapter) {
        this.adapter = goodsItemAdapter;
    }
}
