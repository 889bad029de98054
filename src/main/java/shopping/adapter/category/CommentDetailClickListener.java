/*
 * Forwards a click on a comment-detail row to the adapter's listener, passing the row's item view
 * and the position captured when this listener was built.
 */
package shopping.adapter.category;

import android.view.View;

class CommentDetailClickListener implements View.OnClickListener {

	final CommentDetailAdapter adapter;
	final CommentDetailAdapter.ViewHolder holder;
	final int position;

	CommentDetailClickListener(CommentDetailAdapter adapter,
			CommentDetailAdapter.ViewHolder holder, int position)
	{
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	public void onClick(View view) {
		adapter.listener.onItemClick(holder.itemView, position);
	}

}
