package com.dalrarel.baitiao.adapter.shopping;

import android.view.View;

import shopping.util.UiUtils;

/**
 * The buy text of a special-topic row: a guest is sent to log in first, as in the section grid.
 */
class PayClickListener implements View.OnClickListener {

    final ShoppingVipAdapter adapter;

    PayClickListener(ShoppingVipAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (!UiUtils.isLoggedIn()) {
            UiUtils.startLoginForResult(adapter.fragment, null, 41099);
        }
    }
}
