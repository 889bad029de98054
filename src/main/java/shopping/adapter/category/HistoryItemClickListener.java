/*
 * Callback that receives a clicked history row's view and its position.
 */
package shopping.adapter.category;

import android.view.View;

public  interface HistoryItemClickListener {

	public abstract void onItemClick(View view, int position);
}
