/*
 * Receives a clicked cart row's view and adapter position.
 */
package shopping.adapter.shoppingcart;

import android.view.View;

public interface CartItemClickListener {
    void onCartItemClick(View view, int position);
}
