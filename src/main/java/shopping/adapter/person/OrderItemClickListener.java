/*
 * Receives a tap on one order row, with the row's view and its position.
 */
package shopping.adapter.person;

import android.view.View;

public interface OrderItemClickListener {

    void onItemClick(View view, int position);
}
