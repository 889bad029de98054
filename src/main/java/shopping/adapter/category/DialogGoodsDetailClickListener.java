package shopping.adapter.category;

import android.view.View;

/**
 * Passes a row click to the adapter's listener, which must be non-null when clicked.
 */
class DialogGoodsDetailClickListener implements View.OnClickListener {
	final DialogGoodsDetailAdapter adapter;
	final DialogGoodsDetailAdapter.ViewHolder holder;
	final int position;

	DialogGoodsDetailClickListener(DialogGoodsDetailAdapter dialoggoodsdetailadapter,
			DialogGoodsDetailAdapter.ViewHolder viewholder, int i)
	{
		adapter = dialoggoodsdetailadapter;
		holder = viewholder;
		position = i;
	}

	public void onClick(View view) {
		adapter.listener.onItemClick(holder.itemView, position);
	}
}
