package com.dalrarel.baitiao.adapter.shopping;

import android.view.View;

import com.dalrarel.baitiao.R;

import shopping.util.UiUtils;

/**
 * The buy text of a special-topic row's first goods: a guest is sent to log in first, as in the
 * section grid; a member's tap opens the goods, as the goods' block does (the other goods' buy
 * texts leave their taps to their blocks).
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
            return;
        }
        View block = view;
        while (block.getId() != R.id.ll_product) {
            block = (View) block.getParent();
        }
        block.performClick();
    }
}
