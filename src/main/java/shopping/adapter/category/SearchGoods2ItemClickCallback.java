/*
 * Declares a single callback that takes a clicked view and its list position.
 */
package shopping.adapter.category;

import android.view.View;

public interface SearchGoods2ItemClickCallback {
     void onItemClick(View view, int position);
}
