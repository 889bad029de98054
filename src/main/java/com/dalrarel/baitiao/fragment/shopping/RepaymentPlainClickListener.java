/*
 * Debounced click relay that calls the repayment screen's no-argument onClick() instead of
 * onClick(View). The clicked view is dropped, so the handler cannot tell which control fired.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RepaymentPlainClickListener extends DebouncingOnClickListener {
    final ShoppingFenqiRepayment$$ViewBinder binder;
    final ShoppingFenqiRepayment target;

    RepaymentPlainClickListener(ShoppingFenqiRepayment$$ViewBinder binder, ShoppingFenqiRepayment shoppingFenqiRepayment) {
        this.binder = binder;
        this.target = shoppingFenqiRepayment;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick();
    }
}
