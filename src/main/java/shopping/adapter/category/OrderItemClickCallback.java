/*
 * Declares a single callback that receives a clicked view and an int position.
 */
package shopping.adapter.category;

import android.view.View;

public interface OrderItemClickCallback {
    void onItemClick(View view, int position);
}
