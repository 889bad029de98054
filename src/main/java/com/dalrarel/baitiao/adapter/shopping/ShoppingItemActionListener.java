/*
 * Receives an item's view and its list position when that item is acted on.
 */
package com.dalrarel.baitiao.adapter.shopping;

import android.view.View;

public interface ShoppingItemActionListener {
    void onItemAction(View view, int position);
}
