/*
 * Shows a network error to the user in a prompt dialog titled "提示", opened on the discovery
 * fragment's activity, with the error text as its content.
 */
package com.dalrarel.baitiao.fragment.shopping;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class ShoppingErrorCallback implements ErrorMessageCallback {
    final ShoppingDiscoveryFragment fragment;

    ShoppingErrorCallback(ShoppingDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showError(String error) {
        PromptDialog dialog = new PromptDialog(this.fragment.getActivity(), "提示");
        dialog.show();
        dialog.setContent(error);
    }
}
