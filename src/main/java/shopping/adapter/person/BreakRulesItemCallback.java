/*
 * Receives a tap on one list row, with the row's view and its position.
 */
package shopping.adapter.person;

import android.view.View;

public interface BreakRulesItemCallback {

    void onItemClick(View view, int position);
}
