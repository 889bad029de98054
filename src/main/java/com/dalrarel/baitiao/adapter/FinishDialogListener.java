/*
 * Click handler for the finish text of the coupon dialog. It only dismisses the dialog, leaving in
 * place any coupon already applied by CouponSelectListener.
 */
package com.dalrarel.baitiao.adapter;

import android.app.Dialog;
import android.view.View;

class FinishDialogListener implements View.OnClickListener {
    final CouponButtonListener couponButtonListener;

    final Dialog dialog;


    FinishDialogListener(CouponButtonListener couponButtonListener, Dialog dialog) {
        this.couponButtonListener = couponButtonListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
