/*
 * Debounced click relay for the repayment screen. The ButterKnife base class filters rapid repeat
 * clicks, then doClick hands the clicked view to the screen's onClick(View) so the screen can
 * branch on it.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RepaymentPayClickListener extends DebouncingOnClickListener {
    final ShoppingFenqiRepayment$$ViewBinder binder;
    final ShoppingFenqiRepayment target;

    RepaymentPayClickListener(ShoppingFenqiRepayment$$ViewBinder binder, ShoppingFenqiRepayment shoppingFenqiRepayment) {
        this.binder = binder;
        this.target = shoppingFenqiRepayment;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
