/*
 * Forwards a click on a search-history row to the HistorySearchGoodsAdapter's listener. It passes
 * the row's item view and the position captured when this listener was created for that row.
 */
package shopping.adapter.category;

import android.view.View;

class HistorySearchGoodsClickListener implements View.OnClickListener {
    final HistorySearchGoodsAdapter adapter;
    final HistorySearchGoodsAdapter$ViewHolder holder;
    final int position;

    HistorySearchGoodsClickListener(HistorySearchGoodsAdapter adapter,
                                    HistorySearchGoodsAdapter$ViewHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View view) {
        adapter.listener.onItemClick(holder.itemView, position);
    }

}
