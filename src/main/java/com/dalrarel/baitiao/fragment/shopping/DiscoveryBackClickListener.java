/*
 * Handles the back control by finishing the whole host activity, not just leaving the fragment.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.view.View;

class DiscoveryBackClickListener implements View.OnClickListener {
    final ShoppingDiscoveryFragment fragment;

    DiscoveryBackClickListener(ShoppingDiscoveryFragment discoveryFragment) {
        fragment = discoveryFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
