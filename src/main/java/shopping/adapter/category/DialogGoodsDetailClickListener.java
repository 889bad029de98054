/*
 * Forwards a click on a DialogGoodsDetailAdapter row to that adapter's listener, passing the row's
 * item view and the position captured when this listener was built.
 */
package shopping.adapter.category;

import android.view.View;

class DialogGoodsDetailClickListener implements View.OnClickListener {
	final DialogGoodsDetailAdapter adapter;
	final DialogGoodsDetailAdapter.ViewHolder holder;
	final int position;

	DialogGoodsDetailClickListener(DialogGoodsDetailAdapter adapter,
			DialogGoodsDetailAdapter.ViewHolder holder, int position)
	{
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	public void onClick(View view) {
		adapter.listener.onItemClick(holder.itemView, position);
	}
}
