/*
 * Receives a tap on one order detail row, with the row's view and its position.
 */
package shopping.adapter.person;

import android.view.View;

public interface OrderDetailItemCallback {

    void onItemClick(View view, int position);
}
