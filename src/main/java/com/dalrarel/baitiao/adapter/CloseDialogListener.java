/*
 * Click handler for the close icon of the coupon dialog that CouponButtonListener opens; a click
 * dismisses the dialog it was given.
 */
package com.dalrarel.baitiao.adapter;

import android.app.Dialog;
import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    final CouponButtonListener parentListener;
    final Dialog dialog;

    CloseDialogListener(CouponButtonListener couponButtonListener, Dialog dialog) {
        this.parentListener = couponButtonListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
