/*
 * Debounced click relay for the repayment screen. After ButterKnife's base class filters rapid
 * repeat taps, doClick passes the clicked view straight to the screen's onClick(View).
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RepaymentSelectClickListener extends DebouncingOnClickListener {
    final ShoppingFenqiRepayment$$ViewBinder binder;
    final ShoppingFenqiRepayment target;

    RepaymentSelectClickListener(ShoppingFenqiRepayment$$ViewBinder binder, ShoppingFenqiRepayment shoppingFenqiRepayment) {
        this.binder = binder;
        this.target = shoppingFenqiRepayment;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
