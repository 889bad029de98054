/*
 * Callback that receives a clicked item's view and its adapter position.
 */
package shopping.adapter.category;

import android.view.View;

public  interface ItemClickCallback {

	public abstract void onItemClick(View view, int position);
}
