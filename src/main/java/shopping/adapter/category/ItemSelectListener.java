/*
 * Callback that receives a selected item's view and its adapter position.
 */
package shopping.adapter.category;

import android.view.View;

public  interface ItemSelectListener {
	public abstract void onItemClick(View view, int position);
}
