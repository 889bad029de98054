/*
 * Receives a tap on one logistics row, with the row's view and its position.
 */
package shopping.adapter.person;

import android.view.View;

public interface LogisticsItemCallback {

    void onItemClick(View view, int position);
}
