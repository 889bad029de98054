/*
 * Debounced click listener from the SignatureActivity view binder that hands each clicked view to
 * SignatureActivity.onClick; its binder field is unused.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignatureThirdClickListener extends DebouncingOnClickListener {
    final SignatureActivity$$ViewBinder binder;
    final SignatureActivity activity;

    SignatureThirdClickListener(SignatureActivity$$ViewBinder binder, SignatureActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
