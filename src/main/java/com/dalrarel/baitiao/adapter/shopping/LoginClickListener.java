/*
 * On click, starts the login screen from the adapter's fragment with request code 41099, but only
 * when no user is logged in; otherwise the click does nothing.
 */
package com.dalrarel.baitiao.adapter.shopping;

import android.view.View;

import shopping.util.UiUtils;

class LoginClickListener implements View.OnClickListener {

    final ShoppingVipListAdapter adapter;

    LoginClickListener(ShoppingVipListAdapter adapter_) {
        this.adapter = adapter_;
    }

    @Override
    public void onClick(View view) {
        if (!UiUtils.isLoggedIn()) {
            UiUtils.startLoginForResult(adapter.fragment, null, 41099);
        }
    }
}
