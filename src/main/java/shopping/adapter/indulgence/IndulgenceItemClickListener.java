/*
 * Forwards a click to IndulgenceAdapter's itemClickListener with the holder's item view and the
 * position stored at construction, ignoring which view was actually clicked.
 */
package shopping.adapter.indulgence;

import android.view.View;

class IndulgenceItemClickListener implements View.OnClickListener {
    final IndulgenceAdapter adapter;
    final IndulgenceAdapter.ViewHolder holder;
    final int position;

    IndulgenceItemClickListener(IndulgenceAdapter adapter, IndulgenceAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
