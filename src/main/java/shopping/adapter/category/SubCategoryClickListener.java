package shopping.adapter.category;

import android.view.View;

/**
 * Callback that receives a clicked sub-category view and its position.
 */
public  interface SubCategoryClickListener {
	public abstract void onItemClick(View view, int position);
	
}
