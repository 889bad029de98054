/*
 * Passes a click on to SearchGoodsResultAdapter's itemClickListener, reporting the holder's item
 * view instead of the view passed to onClick, plus the position captured in the constructor.
 */
package shopping.adapter.category;

import android.view.View;

class SearchGoodsItemClickListener implements View.OnClickListener {
    final SearchGoodsResultAdapter adapter;
    final SearchGoodsResultAdapter$ViewHolder holder;
    final int position;

    SearchGoodsItemClickListener(SearchGoodsResultAdapter adapter,
                                 SearchGoodsResultAdapter$ViewHolder
                                         holder,
                                 int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // itemClickListener is read at click time, so it must be set on the adapter by then.
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
