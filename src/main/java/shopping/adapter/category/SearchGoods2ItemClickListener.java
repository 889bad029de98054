/*
 * Relays a click to SearchGoodsResult2Adapter's itemClickListener with the holder's item view
 * instead of the view passed to onClick. The position it sends is the one given at construction.
 */
package shopping.adapter.category;

import android.view.View;

class SearchGoods2ItemClickListener implements View.OnClickListener {
    final SearchGoodsResult2Adapter adapter;
    final SearchGoodsResult2Adapter$ViewHolder holder;
    final int position;

    SearchGoods2ItemClickListener(SearchGoodsResult2Adapter adapter,
                                  SearchGoodsResult2Adapter$ViewHolder holder,
                                  int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
