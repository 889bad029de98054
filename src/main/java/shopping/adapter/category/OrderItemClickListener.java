/*
 * Callback that receives a clicked order row's view and its position.
 */
package shopping.adapter.category;

import android.view.View;

public  interface OrderItemClickListener {

	public abstract void onItemClick(View view, int position);
}
