/*
 * Receives the clicked item's view and its position in the list.
 */
package com.dalrarel.baitiao.adapter.shopping;

import android.view.View;

public interface ShoppingItemClickListener {
    void onItemClick(View view, int position);
}
