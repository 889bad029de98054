/*
 * Runs when the user confirms the dialog after a successful payment, and routes the app according
 * to the host activity's payType. It first flags the wallet view for refresh and closes any open
 * product-choice or investment-detail screens. It then opens or refreshes the screen that matches
 * the payment kind. Finally it closes the payment screen and the host, whichever branch ran.
 * Cancelling does nothing.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.dalrarel.baitiao.dialog.PromptListener;
import com.dalrarel.baitiao.fragment.shopping.ShoppingCacheActivity;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.view.MyWalletFragment;

class OrderNavigationCallback implements PromptListener {
    final TradeInputPassResultCallback host;

    OrderNavigationCallback(TradeInputPassResultCallback host) {
        this.host = host;
    }


    @Override
    public void positiveAction() {
        // Set before any navigation so the wallet reloads its data the next time it is shown.
        MyWalletFragment.setUpdateFlag(true);
        if (ChooseProductInfoActivity.getInstance() != null) {
            ChooseProductInfoActivity.getInstance().finish();
        }
        if (TouziXQActivity.getInstance() != null) {
            TouziXQActivity.getInstance().finish();
        }
        // payType "1" and "2" both end on a new order-list screen; they differ only in whether the
        // old order-list instance is finished before or after the Intent is built.
        if ("1".equals(this.host.activity.payType)) {
            Intent model = new Intent(this.host.activity, TarOrderActivity.class);
            if (TarOrderActivity.getInstance() != null) {
                TarOrderActivity.getInstance().finish();
            }
            this.host.activity.startActivity(model);
        } else if ("2".equals(this.host.activity.payType)) {
            if (TarOrderActivity.getInstance() != null) {
                TarOrderActivity.getInstance().finish();
            }
            Intent model = new Intent(this.host.activity, TarOrderActivity.class);
            this.host.activity.startActivity(model);
        } else if ("3".equals(this.host.activity.payType)) {
            FenqiActivity.getInstance().refresh();
            this.host.activity.finish();
        } else if ("4".equals(this.host.activity.payType)) {
            // payType "4" needs a logged-in user; without one it only shows the login dialog, and
            // the common cleanup at the end still closes the host.
            if (!AppUtils.isLoggedIn(this.host.activity.getApplicationContext())) {
                AppUtils.showLoginDialog(this.host.activity.getApplicationContext());
            } else if (!this.host.activity.fromOrder) {
                Intent model = new Intent(this.host.activity.getApplicationContext(), ShoppingCacheActivity.class);
                model.putExtra("type", "3");
                this.host.activity.startActivity(model);
                if (PaymentActivity.getInstance() != null) {
                    PaymentActivity.getInstance().finish();
                }
                if (ShoppingCacheActivity.getInstance() != null) {
                    ShoppingCacheActivity.getInstance().finish();
                }
                this.host.activity.finish();
            } else {
                this.host.activity.finish();
                if (ShoppingCacheActivity.getInstance() != null) {
                    ShoppingCacheActivity.getInstance().finish();
                }
                Intent model = new Intent(this.host.activity.getApplicationContext(), ShoppingCacheActivity.class);
                model.putExtra("type", "3");
                this.host.activity.startActivity(model);

            }
        }

        // Reached after every branch, including a payType that matches none, so the payment screen
        // and the host are closed in all cases.
        if (PaymentActivity.getInstance() != null) {
            PaymentActivity.getInstance().finish();
        }

        this.host.activity.finish();
    }

    @Override
    public void negativeAction() {
    }
}
