/*
 * Shows an error message from the network layer in a PromptDialog titled "提示" over the discovery
 * fragment's activity.
 */
package com.dalrarel.baitiao.fragment.shopping;

import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.net.ErrorMessageCallback;

class DiscoveryErrorCallback implements ErrorMessageCallback {
    final ShoppingDiscoveryFragment fragment;

    DiscoveryErrorCallback(ShoppingDiscoveryFragment discoveryFragment) {
        fragment = discoveryFragment;
    }

    @Override
    public void showError(String result) {
        PromptDialog dialog = new PromptDialog(fragment.getActivity(), "提示");
        dialog.show();
        // The result string is used as the dialog body exactly as received.
        dialog.setContent(result);
    }
}
