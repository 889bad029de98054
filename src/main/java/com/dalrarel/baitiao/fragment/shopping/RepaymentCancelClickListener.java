/*
 * Relays a debounced click from the repayment screen's bound view to the screen's onClick(View).
 * ButterKnife's DebouncingOnClickListener first drops rapid repeat taps, then calls doClick with
 * the view.
 */
package com.dalrarel.baitiao.fragment.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RepaymentCancelClickListener extends DebouncingOnClickListener {
    final ShoppingFenqiRepayment$$ViewBinder binder;
    final ShoppingFenqiRepayment target;

    RepaymentCancelClickListener(ShoppingFenqiRepayment$$ViewBinder binder, ShoppingFenqiRepayment shoppingFenqiRepayment) {
        this.binder = binder;
        this.target = shoppingFenqiRepayment;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
