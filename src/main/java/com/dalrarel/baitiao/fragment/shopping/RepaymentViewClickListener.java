/*
 * Debounced click relay for the repayment screen. ButterKnife's base class ignores rapid repeat
 * clicks, then doClick forwards the clicked view to the screen's onClick(View).
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RepaymentViewClickListener extends DebouncingOnClickListener {
    final ShoppingFenqiRepayment$$ViewBinder binder;
    final ShoppingFenqiRepayment target;

    RepaymentViewClickListener(ShoppingFenqiRepayment$$ViewBinder binder, ShoppingFenqiRepayment shoppingFenqiRepayment) {
        this.binder = binder;
        this.target = shoppingFenqiRepayment;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
