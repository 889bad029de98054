/*
 * Callback that receives a clicked row's view and its adapter position.
 */
package shopping.adapter.category;

import android.view.View;

public  interface GoodsClickCallback {
	public abstract void onItemClick(View view, int position);

}
